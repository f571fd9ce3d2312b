// Stand-in for the host platform's BsiActionLanguageAttachment_aliased: property names of an attachment of a marketing action's language text, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionLanguageAttachment_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String actionKey;
  public final String languageUid;
  public final String name;

  public BsiActionLanguageAttachment_aliased() {
    this(null);
  }

  public BsiActionLanguageAttachment_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionLanguageAttachment" + tableSuffix;
    key = attributePrefix + "key";
    actionKey = attributePrefix + "actionKey";
    languageUid = attributePrefix + "languageUid";
    name = attributePrefix + "name";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
