// Stand-in for the host platform's ActionLanguageKey: the key of a language of a marketing action.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a language of a marketing action.
 */
public class ActionLanguageKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private ActionLanguageKey(ActionKey actionKey, Uid languageUid) {
    super(actionKey, languageUid);
  }

  public static ActionLanguageKey createEx(ActionKey actionKey, Uid languageUid) {
    return new ActionLanguageKey(actionKey, languageUid);
  }

  public ActionKey getActionKey() {
    return (ActionKey) getValue(0);
  }

  public Uid getLanguageUid() {
    return (Uid) getValue(1);
  }
}
