// Stand-in for the host platform's TranslatableText: a text key that is translated into a language when needed.
package com.drasavo.crm.shared.core.common.text;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.TEXTS;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TranslatableText implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_key;
  private final String[] m_args;

  /**
   * The arguments fill the placeholders {0}, {1}, ... of the text.
   */
  public TranslatableText(String key, Object... args) {
    m_key = key;
    m_args = new String[args != null ? args.length : 0];
    for (int i = 0; i < m_args.length; i++) {
      m_args[i] = args[i] != null ? String.valueOf(args[i]) : null;
    }
  }

  /**
   * The text of the key in the language (a code of the language code type).
   */
  public String translate(Uid languageUid) {
    return TEXTS.get(CoreUtility.getLocale(languageUid), m_key, m_args);
  }
}
