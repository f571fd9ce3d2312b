// Stand-in for the host platform's BsiPersonAdvisor_aliased: property names of an advisor role of a user for a person, qualified with an optional alias.
package com.drasavo.crm.server.core.advisor;

public class BsiPersonAdvisor_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String personKey;
  public final String advisorUid;
  public final String advisorUserKey;

  public BsiPersonAdvisor_aliased() {
    this(null);
  }

  public BsiPersonAdvisor_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiPersonAdvisor" + tableSuffix;
    key = attributePrefix + "key";
    personKey = attributePrefix + "personKey";
    advisorUid = attributePrefix + "advisorUid";
    advisorUserKey = attributePrefix + "advisorUserKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
