/*
 * Alias-qualified versions of the directory-language names. Given alias "l", TABLE is
 * "BsiXUcDirectoryLanguage AS l" and languageUid is "l.languageUid".
 */
package ch.local.crm.server.directory;

public class BsiXUcDirectoryLanguage_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String compositeKey;
  public final String directoryUid;
  public final String languageUid;

  public BsiXUcDirectoryLanguage_aliased() {
    this(null);
  }

  public BsiXUcDirectoryLanguage_aliased(String alias) {
    // A null alias leaves every name unqualified.
    String tableAlias = alias == null ? "" : " AS " + alias;
    String prefix = alias == null ? "" : alias + ".";

    ALIAS = alias;

    TABLE = "BsiXUcDirectoryLanguage" + tableAlias;

    compositeKey = prefix + "compositeKey";
    directoryUid = prefix + "directoryUid";
    languageUid = prefix + "languageUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
