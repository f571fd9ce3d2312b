// Stand-in for the host platform's ReactionCommunicationReactionTablePageParam: the communication reactions of one reaction (attribute) of an action.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ReactionCommunicationReactionTablePageParam extends AbstractCommunicationReactionTablePageParam {
  private static final long serialVersionUID = 1L;

  private Uid m_reactionAttributeUid;

  /**
   * The reaction whose communications are shown (null: all).
   */
  public Uid getReactionAttributeUid() {
    return m_reactionAttributeUid;
  }

  public void setReactionAttributeUid(Uid reactionAttributeUid) {
    m_reactionAttributeUid = reactionAttributeUid;
  }
}
