/*
 * Carries the partition Uid, passed up to the superclass, and the marketing action key for the
 * action's lead page. Neither constructor sets the action key, so it stays null until setActionKey
 * is called.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the leads of a marketing action.
 */
public class ActionLcmLeadTablePageParam extends AbstractLcmLeadTablePageParam {
  private static final long serialVersionUID = 1L;
  private ActionKey m_actionKey;

  public ActionLcmLeadTablePageParam() {
  }

  public ActionLcmLeadTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
}
