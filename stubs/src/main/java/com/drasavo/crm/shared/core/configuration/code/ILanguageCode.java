// Stand-in for the host platform's ILanguageCode: a code of the language code type, with its short form.
package com.drasavo.crm.shared.core.configuration.code;

public interface ILanguageCode extends ICoreCode {

  /**
   * The short form of the language: its ISO 639 code (the ext key), e.g. "de".
   */
  String getShortcut();

  /**
   * The locale of the language.
   */
  java.util.Locale getLocale();
}
