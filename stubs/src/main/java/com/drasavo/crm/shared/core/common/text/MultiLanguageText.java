// Stand-in for the host platform's MultiLanguageText: a text in several languages (by language uid).
package com.drasavo.crm.shared.core.common.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MultiLanguageText implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Map<Uid, String> m_texts = new HashMap<Uid, String>();

  public void putText(Uid languageUid, String text) {
    m_texts.put(languageUid, text);
  }

  /**
   * The text in the language, null if there is none.
   */
  public String getText(Uid languageUid) {
    return m_texts.get(languageUid);
  }

  @Override
  public String toString() {
    return "MultiLanguageText" + m_texts;
  }
}
