/*
 * Produces the same property names as BsiXExtLcmAddress_, optionally prefixed with a query alias,
 * so one entity can be referenced under different aliases. The constructor builds every name once
 * into final fields. With alias "a", TABLE becomes "BsiXExtLcmAddress AS a" and addressNo becomes
 * "a.addressNo". With a null alias the values equal the bare constants. toString returns TABLE, so
 * an instance can be concatenated straight into a from clause.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings({"HardCodedStringLiteral", "LocalCanBeFinal", "UnusedDeclaration"})
public class BsiXExtLcmAddress_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String addressNo;
  public final String channelUid;
  public final String channelValue;
  public final String cityKey;
  public final String companyKey;
  public final String defaultAddress;
  public final String evtValidFrom;
  public final String evtValidTo;
  public final String extJoinKey;
  public final String extJoinKey_key0;
  public final String extJoinKey_typeId;
  public final String houseKey;
  public final String houseKey_houseKey0;
  public final String houseKey_houseTypeId;
  public final String key;
  public final String masterAddressKey;
  public final String partitionUid;
  public final String postalAdditionalLine1;
  public final String postalAdditionalLine2;
  public final String postalDisplayStreet;
  public final String postalPoBoxGlobalTextKey;
  public final String postalPoBoxText;
  public final String streetHouseNo;
  public final String streetLanguage;
  public final String streetName;
  public final String streetNo;
  public final String textLob;
  public final String versionId;

  // Gives the unaliased form: TABLE is just "BsiXExtLcmAddress" and each name carries no prefix.
  public BsiXExtLcmAddress_aliased() {
    this(null);
  }

  public BsiXExtLcmAddress_aliased(String alias) {
    // Both pieces are computed from the alias once and reused by every field below. For alias "x",
    // tableStmt is " AS x" and columnStmt is "x.".
    String tableStmt  = alias != null ? " AS "  + alias  : "";
    String columnStmt = alias != null ?  alias  + "."  : "";

    ALIAS = alias;
    TABLE = "BsiXExtLcmAddress" + tableStmt;

    addressNo = columnStmt + "addressNo";
    channelUid = columnStmt + "channelUid";
    channelValue = columnStmt + "channelValue";
    cityKey = columnStmt + "cityKey";
    companyKey = columnStmt + "companyKey";
    defaultAddress = columnStmt + "defaultAddress";
    evtValidFrom = columnStmt + "evtValidFrom";
    evtValidTo = columnStmt + "evtValidTo";
    extJoinKey = columnStmt + "extJoinKey";
    // The prefix goes only in front of the whole path, so alias "x" yields "x.extJoinKey.key0".
    extJoinKey_key0 = columnStmt + "extJoinKey.key0";
    extJoinKey_typeId = columnStmt + "extJoinKey.typeId";
    houseKey = columnStmt + "houseKey";
    houseKey_houseKey0 = columnStmt + "houseKey.houseKey0";
    houseKey_houseTypeId = columnStmt + "houseKey.houseTypeId";
    key = columnStmt + "key";
    masterAddressKey = columnStmt + "masterAddressKey";
    partitionUid = columnStmt + "partitionUid";
    postalAdditionalLine1 = columnStmt + "postalAdditionalLine1";
    postalAdditionalLine2 = columnStmt + "postalAdditionalLine2";
    postalDisplayStreet = columnStmt + "postalDisplayStreet";
    postalPoBoxGlobalTextKey = columnStmt + "postalPoBoxGlobalTextKey";
    postalPoBoxText = columnStmt + "postalPoBoxText";
    streetHouseNo = columnStmt + "streetHouseNo";
    streetLanguage = columnStmt + "streetLanguage";
    streetName = columnStmt + "streetName";
    streetNo = columnStmt + "streetNo";
    textLob = columnStmt + "textLob";
    versionId = columnStmt + "versionId";
  }

  // Returns the table expression including any " AS alias" part, so string concatenation of an
  // instance gives the ready from-clause text.
  @Override
  public String toString() {
    return TABLE;
  }
}
