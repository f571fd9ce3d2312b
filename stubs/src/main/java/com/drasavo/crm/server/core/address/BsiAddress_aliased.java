// Stand-in for the host platform's BsiAddress_aliased: property names of an address (postal or electronic) of a company or person, qualified with an optional alias.
package com.drasavo.crm.server.core.address;

public class BsiAddress_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String itemKey_key0;
  public final String postalAdditionalLine1;
  public final String joinCity;
  public final String itemKey_typeId;
  public final String channelUid;
  public final String channelValue;
  public final String defaultAddress;
  public final String cityKey;
  public final String countryUid;
  public final String itemKey;
  public final String postalAdditionalLine2;
  public final String postalDisplayStreet;
  public final String postalPoBoxText;
  public final String joinPostalPoBoxGlobalText;
  public final String joinAddressUsages;
  public final String companyKey;
  public final String joinCompany;

  public BsiAddress_aliased() {
    this(null);
  }

  public BsiAddress_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiAddress" + tableSuffix;
    key = attributePrefix + "key";
    itemKey_key0 = attributePrefix + "itemKey.key0";
    postalAdditionalLine1 = attributePrefix + "postalAdditionalLine1";
    joinCity = attributePrefix + "joinCity";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    channelUid = attributePrefix + "channelUid";
    channelValue = attributePrefix + "channelValue";
    defaultAddress = attributePrefix + "defaultAddress";
    cityKey = attributePrefix + "cityKey";
    countryUid = attributePrefix + "countryUid";
    itemKey = attributePrefix + "itemKey";
    postalAdditionalLine2 = attributePrefix + "postalAdditionalLine2";
    postalDisplayStreet = attributePrefix + "postalDisplayStreet";
    postalPoBoxText = attributePrefix + "postalPoBoxText";
    joinPostalPoBoxGlobalText = attributePrefix + "joinPostalPoBoxGlobalText";
    joinAddressUsages = attributePrefix + "joinAddressUsages";
    companyKey = attributePrefix + "companyKey";
    joinCompany = attributePrefix + "joinCompany";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
