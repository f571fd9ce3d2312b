// Stand-in for the host platform's ServiceLineLookupCall: looks up service lines (key: ServiceLineKey).
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ServiceLineLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return IServiceLineLookupService.class;
  }
}
