// Stand-in for the host platform's BsiUcCountry_aliased: property names of a country of the country code type with its ISO code, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcCountry_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String isoCode;

  public BsiUcCountry_aliased() {
    this(null);
  }

  public BsiUcCountry_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcCountry" + tableSuffix;
    key = attributePrefix + "key";
    isoCode = attributePrefix + "isoCode";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
