package ch.local.crm.shared.invoice.detail;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Looks up rows through {@link ILcmInvoiceDetailLookupService}; the master value, if set, is the customer the rows belong to.
 */
public class LcmInvoiceDetailLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The rows come from whichever service is registered for this interface.
   */
  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmInvoiceDetailLookupService.class;
  }
}
