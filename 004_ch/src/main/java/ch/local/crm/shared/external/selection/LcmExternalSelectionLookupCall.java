package ch.local.crm.shared.external.selection;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the active selections (customer selections of outside systems) by name.
 */
public class LcmExternalSelectionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Binds this call to ILcmExternalSelectionLookupService; the call adds no parameters beyond
    // those of LookupCall.
    return ILcmExternalSelectionLookupService.class;
  }
}
