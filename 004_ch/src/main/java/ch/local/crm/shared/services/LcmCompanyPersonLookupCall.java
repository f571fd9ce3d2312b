package ch.local.crm.shared.services;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of companies, persons and company persons by key, or by name (active or not as asked).
 */
public class LcmCompanyPersonLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Names the interface, not an implementation; whichever service is registered for it answers
    // the call.
    return ILcmCompanyPersonLookupService.class;
  }
}
