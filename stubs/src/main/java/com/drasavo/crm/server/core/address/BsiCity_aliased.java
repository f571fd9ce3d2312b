// Stand-in for the host platform's BsiCity_aliased: property names of a city (zip code and name) of a country, qualified with an optional alias.
package com.drasavo.crm.server.core.address;

public class BsiCity_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String zipCode;
  public final String city;
  public final String countryUid;
  public final String state;

  public BsiCity_aliased() {
    this(null);
  }

  public BsiCity_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCity" + tableSuffix;
    key = attributePrefix + "key";
    zipCode = attributePrefix + "zipCode";
    city = attributePrefix + "city";
    countryUid = attributePrefix + "countryUid";
    state = attributePrefix + "state";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
