// Stand-in for the host platform's BsiActionLanguage_aliased: property names of the text of a marketing action in one language, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionLanguage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String actionKey;
  public final String languageUid;
  public final String subject;
  public final String contentHtml;

  public BsiActionLanguage_aliased() {
    this(null);
  }

  public BsiActionLanguage_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionLanguage" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
    actionKey = attributePrefix + "actionKey";
    languageUid = attributePrefix + "languageUid";
    subject = attributePrefix + "subject";
    contentHtml = attributePrefix + "contentHtml";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
