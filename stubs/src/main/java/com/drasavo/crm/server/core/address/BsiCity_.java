// Stand-in for the host platform's BsiCity_: property-name constants of a city (zip code and name) of a country.
package com.drasavo.crm.server.core.address;

public interface BsiCity_ {
  String TABLE = "BsiCity";
  String key = "key";
  String zipCode = "zipCode";
  String city = "city";
  String countryUid = "countryUid";
  String state = "state";
}
