// Stand-in for the host platform's LanguageCodeType: the languages of persons and users; each code's ext key is its ISO 639 language code.
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class LanguageCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71099L;

  /**
   * The ISO 639 code ("de", "fr", ...) of the language with that uid, null if the uid is no language.
   */
  @Override
  public ILanguageCode getCode(Object id) {
    return (ILanguageCode) super.getCode(id);
  }

  /**
   * Base of the language codes: the shortcut is the ext key (ISO 639 code).
   */
  public abstract static class AbstractLanguageCode extends AbstractCoreCode implements ILanguageCode {
    private static final long serialVersionUID = 1L;

    @Override
    public String getShortcut() {
      return getExtKey();
    }

    @Override
    public java.util.Locale getLocale() {
      return java.util.Locale.forLanguageTag(getExtKey());
    }
  }

  public String getIsoLanguage(Uid languageUid) {
    ICode<Uid> code = getCode(languageUid);
    return code != null ? code.getExtKey() : null;
  }

  public static class GermanCode extends AbstractLanguageCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 246L;
    public static final Uid UID = Uid.create(ID, LanguageCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "German";
    }

    @Override
    protected String getConfiguredExtKey() {
      return "de";
    }
  }

  public static class FrenchCode extends AbstractLanguageCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 247L;
    public static final Uid UID = Uid.create(ID, LanguageCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "French";
    }

    @Override
    protected String getConfiguredExtKey() {
      return "fr";
    }
  }

  public static class ItalianCode extends AbstractLanguageCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 248L;
    public static final Uid UID = Uid.create(ID, LanguageCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "Italian";
    }

    @Override
    protected String getConfiguredExtKey() {
      return "it";
    }
  }

  public static class EnglishCode extends AbstractLanguageCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 249L;
    public static final Uid UID = Uid.create(ID, LanguageCodeType.class);

    @Override
    protected String getConfiguredText() {
      return "English";
    }

    @Override
    protected String getConfiguredExtKey() {
      return "en";
    }
  }
}
