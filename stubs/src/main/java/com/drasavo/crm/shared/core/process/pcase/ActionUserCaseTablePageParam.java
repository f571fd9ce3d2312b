// Stand-in for the host platform's ActionUserCaseTablePageParam: parameter of the page with the cases of the marketing action the user is responsible for.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

public class ActionUserCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;
  private UserKey m_userKey;

  public ActionUserCaseTablePageParam() {
  }

  public ActionUserCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
