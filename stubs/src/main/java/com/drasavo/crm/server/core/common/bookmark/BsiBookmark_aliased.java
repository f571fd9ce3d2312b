// Stand-in for the host platform's BsiBookmark_aliased: property names of a bookmark, qualified with an optional alias.
package com.drasavo.crm.server.core.common.bookmark;

public class BsiBookmark_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String folderNr;
  public final String title;

  public BsiBookmark_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiBookmark" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    folderNr = attributePrefix + "folderNr";
    title = attributePrefix + "title";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
