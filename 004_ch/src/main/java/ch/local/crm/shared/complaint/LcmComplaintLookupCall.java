package ch.local.crm.shared.complaint;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Complaints by key, or by text among the complaints of the master (a company or person key).
 */
public class LcmComplaintLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Lookups run through ILcmComplaintLookupService; this call sets no parameters of its own.
    return ILcmComplaintLookupService.class;
  }
}
