// Stand-in for the host platform's IActionDomain: the shared side of the marketing action domain.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public interface IActionDomain extends IDomain {

  /**
   * The output type of an action with these settings.
   */
  ActionOutputType createActionOutputType(boolean controlGroup, IDomainKeyDescriptor outputItemKeyDescriptor, Uid messageChannelUid);
}
