// Stand-in for the host platform's BsiPerson_aliased: property names of a person, qualified with an optional alias.
package com.drasavo.crm.server.core.person;

public class BsiPerson_aliased {
  public final String ALIAS;
  public final String functionTypeUid;
  public final String functionLevelUid;
  public final String salutationUid;
  public final String textLob;
  public final String position;
  public final String evtBirth;
  public final String title;
  public final String intern;
  public final String active;
  public final String globalKey;
  public final String displayName;
  public final String personNo;
  public final String TABLE;
  public final String key;
  public final String lastName;
  public final String firstName;
  public final String languageUid;
  /**
   * The path from the person to its company roles (BsiCompanyPerson).
   */
  public final String joinCompanyPersons;
  public final String noPerson;
  public final String partitionUid;
  public final String joinAddresses;
  public final String companyDisplayNames;
  /**
   * The path from the person to its default addresses (BsiDefaultAddressView).
   */
  public final String joinDefaultAddressView;

  public BsiPerson_aliased() {
    this(null);
  }

  public BsiPerson_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    functionTypeUid = attributePrefix + "functionTypeUid";
    functionLevelUid = attributePrefix + "functionLevelUid";
    TABLE = "BsiPerson" + tableSuffix;
    salutationUid = attributePrefix + "salutationUid";
    textLob = attributePrefix + "textLob";
    position = attributePrefix + "position";
    evtBirth = attributePrefix + "evtBirth";
    title = attributePrefix + "title";
    intern = attributePrefix + "intern";
    active = attributePrefix + "active";
    globalKey = attributePrefix + "globalKey";
    displayName = attributePrefix + "displayName";
    personNo = attributePrefix + "personNo";
    key = attributePrefix + "key";
    lastName = attributePrefix + "lastName";
    firstName = attributePrefix + "firstName";
    languageUid = attributePrefix + "languageUid";
    joinCompanyPersons = attributePrefix + "companyPersons";
    noPerson = attributePrefix + "noPerson";
    partitionUid = attributePrefix + "partitionUid";
    joinAddresses = attributePrefix + "addresses";
    companyDisplayNames = attributePrefix + "companyDisplayNames";
    joinDefaultAddressView = attributePrefix + "defaultAddressView";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
