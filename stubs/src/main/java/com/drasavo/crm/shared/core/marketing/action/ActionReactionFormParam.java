// Stand-in for the host platform's ActionReactionFormParam: which reaction of which marketing action a reaction form creates or loads.
package com.drasavo.crm.shared.core.marketing.action;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionReactionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private ActionKey m_actionKey;
  private Uid m_reactionUid;
  private Uid m_linkTypeUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public Uid getReactionUid() {
    return m_reactionUid;
  }

  public void setReactionUid(Uid reactionUid) {
    m_reactionUid = reactionUid;
  }

  /**
   * The web element kind of a link reaction; null for a predefined reaction.
   */
  public Uid getLinkTypeUid() {
    return m_linkTypeUid;
  }

  public void setLinkTypeUid(Uid linkTypeUid) {
    m_linkTypeUid = linkTypeUid;
  }
}
