// Stand-in for the host platform's BsiDefaultAddressView_aliased: property names of the default addresses of a person or company, qualified with an optional alias.
package com.drasavo.crm.server.core.address;

public class BsiDefaultAddressView_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String postalAddressKey;
  public final String phone;
  public final String fax;
  public final String email;
  public final String joinPostalAddress;

  public BsiDefaultAddressView_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiDefaultAddressView" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    postalAddressKey = attributePrefix + "postalAddressKey";
    phone = attributePrefix + "phone";
    fax = attributePrefix + "fax";
    email = attributePrefix + "email";
    joinPostalAddress = attributePrefix + "joinPostalAddress";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
