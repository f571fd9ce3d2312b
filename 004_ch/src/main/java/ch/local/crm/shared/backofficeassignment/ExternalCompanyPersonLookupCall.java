package ch.local.crm.shared.backofficeassignment;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of external customers (companies and persons of outside systems) by join number, or by
 * "name[, city]"; the key is the join number.
 */
public class ExternalCompanyPersonLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // The lookup runs through whichever implementation of this interface is registered as a
    // service.
    return IExternalCompanyPersonLookupService.class;
  }
}
