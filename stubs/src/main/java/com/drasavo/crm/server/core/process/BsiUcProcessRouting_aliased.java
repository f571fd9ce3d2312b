// Stand-in for the host platform's BsiUcProcessRouting_aliased: property names of a process routing, qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcProcessRouting_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String processUid;
  public final String emotionUid;
  public final String forwardTypeUid;
  public final String personKey;
  public final String companyKey;

  public BsiUcProcessRouting_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcProcessRouting" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    processUid = attributePrefix + "processUid";
    emotionUid = attributePrefix + "emotionUid";
    forwardTypeUid = attributePrefix + "forwardTypeUid";
    personKey = attributePrefix + "personKey";
    companyKey = attributePrefix + "companyKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
