/*
 * Lists, as string constants, the property names of the address entity, one for each mapped
 * getter, plus dotted paths into the two-part join and house keys. The entity uses these names to
 * key its property store, and query code can use them as property paths. TABLE holds the entity
 * name, not the SQL table name.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("HardCodedStringLiteral")
public interface BsiXExtLcmAddress_ {

  String TABLE = "BsiXExtLcmAddress";

  String addressNo = "addressNo";

  String channelUid = "channelUid";

  String channelValue = "channelValue";

  String cityKey = "cityKey";

  String companyKey = "companyKey";

  String defaultAddress = "defaultAddress";

  String evtValidFrom = "evtValidFrom";

  String evtValidTo = "evtValidTo";

  String extJoinKey = "extJoinKey";

  /**
   * Dotted paths reach a single component of a two-column key, such as the join number column.
   */
  String extJoinKey_key0 = "extJoinKey.key0";

  String extJoinKey_typeId = "extJoinKey.typeId";

  String houseKey = "houseKey";

  String houseKey_houseKey0 = "houseKey.houseKey0";

  String houseKey_houseTypeId = "houseKey.houseTypeId";

  String key = "key";

  String masterAddressKey = "masterAddressKey";

  String partitionUid = "partitionUid";

  String postalAdditionalLine1 = "postalAdditionalLine1";

  String postalAdditionalLine2 = "postalAdditionalLine2";

  String postalDisplayStreet = "postalDisplayStreet";

  String postalPoBoxGlobalTextKey = "postalPoBoxGlobalTextKey";

  String postalPoBoxText = "postalPoBoxText";

  String streetHouseNo = "streetHouseNo";

  String streetLanguage = "streetLanguage";

  String streetName = "streetName";

  String streetNo = "streetNo";

  String textLob = "textLob";

  String versionId = "versionId";
}
