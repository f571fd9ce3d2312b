// Stand-in for the host platform's BsiAddress_: property-name constants of an address (postal or electronic) of a company or person.
package com.drasavo.crm.server.core.address;

public interface BsiAddress_ {
  String TABLE = "BsiAddress";
  String key = "key";
  String itemKey = "itemKey";
  String itemKey_key0 = "itemKey.key0";
  String itemKey_typeId = "itemKey.typeId";
  String channelUid = "channelUid";
  String channelValue = "channelValue";
  String defaultAddress = "defaultAddress";
  String cityKey = "cityKey";
  String countryUid = "countryUid";
  String postalAdditionalLine1 = "postalAdditionalLine1";
  String joinCity = "joinCity";
  String versionId = "versionId";
  String masterAddressKey = "masterAddressKey";
  String partitionUid = "partitionUid";
  String companyKey = "companyKey";
  String evtValidFrom = "evtValidFrom";
  String evtValidTo = "evtValidTo";
  String postalAdditionalLine2 = "postalAdditionalLine2";
  String postalPoBoxGlobalTextKey = "postalPoBoxGlobalTextKey";
  String postalPoBoxText = "postalPoBoxText";
  String postalDisplayStreet = "postalDisplayStreet";
  String textLob = "textLob";
  String joinAddressUsages = "joinAddressUsages";
  String joinCompany = "joinCompany";
  String joinPostalPoBoxGlobalText = "joinPostalPoBoxGlobalText";
}
