// Stand-in for the host platform's ActionDomainSupport: the default shared support of the marketing action domain.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class ActionDomainSupport implements IActionDomain {

  @Override
  public ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid) {
    return new ActionOutputType(controlGroup, outputItemKeyDescriptor, messageChannelUid);
  }
}
