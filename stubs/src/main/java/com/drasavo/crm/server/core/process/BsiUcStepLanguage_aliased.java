// Stand-in for the host platform's BsiUcStepLanguage_aliased: property names of the texts of a process step in a language (BsiUcStepLanguage), qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcStepLanguage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String stepUid;
  public final String languageUid;
  public final String contentHtml;

  public BsiUcStepLanguage_aliased() {
    this(null);
  }

  public BsiUcStepLanguage_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcStepLanguage" + (alias != null ? " AS " + alias : "");
    stepUid = attributePrefix + "stepUid";
    languageUid = attributePrefix + "languageUid";
    contentHtml = attributePrefix + "contentHtml";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
