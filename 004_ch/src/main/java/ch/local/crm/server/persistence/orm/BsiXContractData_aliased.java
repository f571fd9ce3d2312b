/*
 * Builds the names a query needs for the BsiXContractData entity and its properties, each
 * optionally qualified by an alias. Construct it with an alias to get an aliased entity reference
 * in TABLE and an alias-prefixed path in each property field; construct it without one and every
 * name stays bare. All values are fixed in the constructor, and toString returns TABLE, so the
 * object can be concatenated straight into a query string wherever the entity reference belongs.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXContractData_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String billtoEmailAddressKey;
  public final String billtoFaxAddressKey;
  public final String billtoJoinKey;
  public final String billtoJoinKey_key0;
  public final String billtoJoinKey_typeId;
  public final String billtoJoinNo;
  public final String billtoPhoneAddressKey;
  public final String billtoPoBoxAddressKey;
  public final String billtoPostalAddressKey;
  public final String contractKey;
  public final String customerEmailAddressKey;
  public final String customerFaxAddressKey;
  public final String customerPhoneAddressKey;
  public final String customerPoBoxAddressKey;
  public final String customerPostalAddressKey;
  public final String evtWebserviceCall;
  public final String key;
  public final String terminationReasonUid;
  public final String textLob;
  public final String joinContract;

  /**
   * Passing null gives the unaliased form, so TABLE is just "BsiXContractData" and every field
   * holds the plain property name.
   */
  public BsiXContractData_aliased() {
    this(null);
  }

  public BsiXContractData_aliased(String aliasName) {
    // With alias "cd", aliasPart is " AS cd" and aliasVar is "cd.", so TABLE becomes
    // "BsiXContractData AS cd" and contractKey becomes "cd.contractKey"; a null alias makes both
    // parts empty.
    String aliasPart = aliasName != null ? " AS " + aliasName : "";
    String aliasVar = aliasName != null ? aliasName + "." : "";
    // ALIAS keeps the raw alias as given, and stays null in the unaliased form.
    this.ALIAS = aliasName;
    this.TABLE = "BsiXContractData" + aliasPart;
    this.billtoEmailAddressKey = aliasVar + "billtoEmailAddressKey";
    this.billtoFaxAddressKey = aliasVar + "billtoFaxAddressKey";
    this.billtoJoinKey = aliasVar + "billtoJoinKey";
    // The underscore in the field name stands for a dot in the path, so with alias "cd" this field
    // holds "cd.billtoJoinKey.key0", addressing one component of billtoJoinKey.
    this.billtoJoinKey_key0 = aliasVar + "billtoJoinKey.key0";
    this.billtoJoinKey_typeId = aliasVar + "billtoJoinKey.typeId";
    this.billtoJoinNo = aliasVar + "billtoJoinNo";
    this.billtoPhoneAddressKey = aliasVar + "billtoPhoneAddressKey";
    this.billtoPoBoxAddressKey = aliasVar + "billtoPoBoxAddressKey";
    this.billtoPostalAddressKey = aliasVar + "billtoPostalAddressKey";
    this.contractKey = aliasVar + "contractKey";
    this.customerEmailAddressKey = aliasVar + "customerEmailAddressKey";
    this.customerFaxAddressKey = aliasVar + "customerFaxAddressKey";
    this.customerPhoneAddressKey = aliasVar + "customerPhoneAddressKey";
    this.customerPoBoxAddressKey = aliasVar + "customerPoBoxAddressKey";
    this.customerPostalAddressKey = aliasVar + "customerPostalAddressKey";
    this.evtWebserviceCall = aliasVar + "evtWebserviceCall";
    this.key = aliasVar + "key";
    this.terminationReasonUid = aliasVar + "terminationReasonUid";
    this.textLob = aliasVar + "textLob";
    // The path here is "contract", not the field name, so with alias "cd" joinContract holds
    // "cd.contract".
    this.joinContract = aliasVar + "contract";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
