// Stand-in for the host platform's BsiAddressUsage_aliased: property names of an address usage, qualified with an optional alias.
package com.drasavo.crm.server.core.address;

public class BsiAddressUsage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String addressKey;
  public final String usageUid;

  public BsiAddressUsage_aliased() {
    this(null);
  }

  public BsiAddressUsage_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiAddressUsage" + (alias != null ? " AS " + alias : "");
    addressKey = attributePrefix + "addressKey";
    usageUid = attributePrefix + "usageUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
