// Stand-in for the host platform's ReactionCodeFormData: a reaction code (a code of the communication reactions) as its form shows it.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ReactionCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private Uid m_reactionUid;

  public Uid getReactionUid() {
    return m_reactionUid;
  }

  public void setReactionUid(Uid reactionUid) {
    m_reactionUid = reactionUid;
  }
}
