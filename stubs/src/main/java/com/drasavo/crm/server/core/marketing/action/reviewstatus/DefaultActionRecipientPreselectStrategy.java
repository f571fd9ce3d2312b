// Stand-in for the host platform's DefaultActionRecipientPreselectStrategy: every candidate a search finds becomes a recipient.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public abstract class DefaultActionRecipientPreselectStrategy extends AbstractActionRecipientPreselectStrategy {

  public DefaultActionRecipientPreselectStrategy(ActionKey actionKey, Uid targetGroupTypeUid) {
    super(actionKey, targetGroupTypeUid);
  }
}
