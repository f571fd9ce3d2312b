// Stand-in for the host platform's BsiBookmarkFolder_aliased: property names of a bookmark folder, qualified with an optional alias.
package com.drasavo.crm.server.core.common.bookmark;

public class BsiBookmarkFolder_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String parentFolderNr;
  public final String name;

  public BsiBookmarkFolder_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiBookmarkFolder" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    parentFolderNr = attributePrefix + "parentFolderNr";
    name = attributePrefix + "name";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
