package ch.local.crm.shared.backofficeassignment;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the listings of an external customer; the master is the customer's join number.
 */
public class ExtCustomerLcmListingLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // The listings are fetched by the service registered for this interface; the call itself adds
    // no properties.
    return IExtCustomerLcmListingLookupService.class;
  }
}
