package ch.local.crm.shared.contract;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Looks up rows through {@link ILcmContractLookupService}; the master value, if set, is the customer the rows belong to.
 */
public class LcmContractLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Every lookup made through this call goes to ILcmContractLookupService.
    return ILcmContractLookupService.class;
  }
}
