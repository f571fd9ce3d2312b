// Stand-in for the host platform's BsiUcCountry_: property-name constants of a country of the country code type with its ISO code.
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcCountry_ {
  String TABLE = "BsiUcCountry";
  String key = "key";
  String isoCode = "isoCode";
}
