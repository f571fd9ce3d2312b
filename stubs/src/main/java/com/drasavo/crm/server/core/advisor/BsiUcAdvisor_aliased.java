// Stand-in for the host platform's BsiUcAdvisor_aliased: property names of an advisor role code (what it advises, whether it grants access), qualified with an optional alias.
package com.drasavo.crm.server.core.advisor;

public class BsiUcAdvisor_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String accessCheckRole;
  public final String advisedTypeUid;

  public BsiUcAdvisor_aliased() {
    this(null);
  }

  public BsiUcAdvisor_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcAdvisor" + tableSuffix;
    key = attributePrefix + "key";
    accessCheckRole = attributePrefix + "accessCheckRole";
    advisedTypeUid = attributePrefix + "advisedTypeUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
