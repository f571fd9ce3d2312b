// Stand-in for the host platform's BsiUcText_aliased: property names of the text of a code in one language, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcText_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String ucUid;
  public final String languageUid;
  public final String text;

  public BsiUcText_aliased() {
    this(null);
  }

  public BsiUcText_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcText" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
    ucUid = attributePrefix + "ucUid";
    languageUid = attributePrefix + "languageUid";
    text = attributePrefix + "text";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
