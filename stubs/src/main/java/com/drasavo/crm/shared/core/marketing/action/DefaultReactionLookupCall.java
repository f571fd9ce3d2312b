// Stand-in for the host platform's DefaultReactionLookupCall: the predefined reactions; a row's parent key is its reaction group.
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DefaultReactionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return IDefaultReactionLookupService.class;
  }
}
