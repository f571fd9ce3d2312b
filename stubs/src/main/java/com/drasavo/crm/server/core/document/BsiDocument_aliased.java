// Stand-in for the host platform's BsiDocument_aliased: property names of a document filed with a company, person or case, qualified with an optional alias.
package com.drasavo.crm.server.core.document;

public class BsiDocument_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String itemKey;
  public final String itemKey_key0;
  public final String content;
  public final String text;
  public final String documentTypeUid;
  public final String fileSize;
  public final String fileExtension;
  public final String location;
  public final String key;
  public final String name;

  public BsiDocument_aliased() {
    this(null);
  }

  public BsiDocument_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiDocument" + tableSuffix;
    itemKey = attributePrefix + "itemKey";
    itemKey_key0 = attributePrefix + "itemKey.key0";
    content = attributePrefix + "content";
    text = attributePrefix + "text";
    documentTypeUid = attributePrefix + "documentTypeUid";
    fileSize = attributePrefix + "fileSize";
    fileExtension = attributePrefix + "fileExtension";
    location = attributePrefix + "location";
    key = attributePrefix + "key";
    name = attributePrefix + "name";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
