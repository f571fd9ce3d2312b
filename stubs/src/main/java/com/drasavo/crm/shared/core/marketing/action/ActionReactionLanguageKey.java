// Stand-in for the host platform's ActionReactionLanguageKey: the key of a language of a reaction of a marketing action.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a language of a reaction of a marketing action.
 */
public class ActionReactionLanguageKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private ActionReactionLanguageKey(ActionKey actionKey, Uid reactionUid, Uid languageUid) {
    super(actionKey, reactionUid, languageUid);
  }

  public static ActionReactionLanguageKey createEx(ActionKey actionKey, Uid reactionUid, Uid languageUid) {
    return new ActionReactionLanguageKey(actionKey, reactionUid, languageUid);
  }

  public ActionKey getActionKey() {
    return (ActionKey) getValue(0);
  }

  public Uid getReactionUid() {
    return (Uid) getValue(1);
  }

  public Uid getLanguageUid() {
    return (Uid) getValue(2);
  }
}
