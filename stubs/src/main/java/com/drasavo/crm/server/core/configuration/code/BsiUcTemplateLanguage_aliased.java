// Stand-in for the host platform's BsiUcTemplateLanguage_aliased: property names of the texts of a template in one language, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcTemplateLanguage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String templateUid;
  public final String partitionUid;
  public final String languageUid;
  public final String subject;

  public BsiUcTemplateLanguage_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcTemplateLanguage" + tableSuffix;
    key = attributePrefix + "key";
    templateUid = attributePrefix + "templateUid";
    partitionUid = attributePrefix + "partitionUid";
    languageUid = attributePrefix + "languageUid";
    subject = attributePrefix + "subject";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
