// Stand-in for the host platform's AbstractCommunicationReactionTablePageParam: what a table page of communication reactions is narrowed to.
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;

public abstract class AbstractCommunicationReactionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  /**
   * The marketing action whose communications' reactions are shown (null: all).
   */
  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
