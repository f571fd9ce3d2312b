// Stand-in for the host platform's BsiUcProcessLanguage_aliased: property names of the texts of a process in a language (BsiUcProcessLanguage), qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcProcessLanguage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String languageUid;

  public BsiUcProcessLanguage_aliased() {
    this(null);
  }

  public BsiUcProcessLanguage_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcProcessLanguage" + (alias != null ? " AS " + alias : "");
    languageUid = attributePrefix + "languageUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
