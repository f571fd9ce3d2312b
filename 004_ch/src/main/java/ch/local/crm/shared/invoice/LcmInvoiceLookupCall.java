package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Looks up rows through {@link ILcmInvoiceLookupService}; the master value, if set, is the customer the rows belong to.
 */
public class LcmInvoiceLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmInvoiceLookupService.class;
  }

  /**
   * The customer (company or person key) whose invoices are looked up.
   */
  @Override
  public IDomainKey getMaster() {
    // The cast throws ClassCastException if the master set is not an IDomainKey. A null master
    // comes back as null.
    return (IDomainKey) super.getMaster();
  }
}
