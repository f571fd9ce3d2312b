// Stand-in for the host platform's ActionCaseTablePageParam: parameter of the page with the cases of the marketing action.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public class ActionCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionCaseTablePageParam() {
  }

  public ActionCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
