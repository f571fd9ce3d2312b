// Stand-in for the host platform's ExecuteActionFormParam: which marketing action the execute form is for.
package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

public class ExecuteActionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
