/*
 * Supplies the property names of BsiXExtScaAddress as strings, qualified by an optional alias for
 * use in queries. The constructor prefixes each name with "alias." and appends " AS alias" to
 * TABLE, and toString returns TABLE so an instance can be placed directly in a FROM clause.
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXExtScaAddress
*/
public class BsiXExtScaAddress_aliased {
  
  public final String compositeKey;
  public final String lcmExtJoinKey;
  public final String lcmExtJoinKey_key0;
  public final String lcmExtJoinKey_typeId;
  public final String scaId;
  public final String typeUid;
  public final String addName;
  public final String addressKey;
  public final String city;
  public final String poBox;
  public final String street;
  public final String zipCode;
  
  public final String ALIAS;
  public final String TABLE;

  public BsiXExtScaAddress_aliased(){
    this(null);
  }

  /**
   * For example, alias "a" gives TABLE "BsiXExtScaAddress AS a" and scaId "a.scaId". A null alias
   * leaves every name bare.
   */
  public BsiXExtScaAddress_aliased(String alias){
    String ALIAS_STR = (alias != null ? " AS " + alias : "");
    String P_STR = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = "BsiXExtScaAddress" + ALIAS_STR;
    this.compositeKey = P_STR+"compositeKey";
    this.lcmExtJoinKey = P_STR+"lcmExtJoinKey";
    this.lcmExtJoinKey_key0 = P_STR+"lcmExtJoinKey.key0";
    this.lcmExtJoinKey_typeId = P_STR+"lcmExtJoinKey.typeId";
    this.scaId = P_STR+"scaId";
    this.typeUid = P_STR+"typeUid";
    this.addName = P_STR+"addName";
    this.addressKey = P_STR+"addressKey";
    this.city = P_STR+"city";
    this.poBox = P_STR+"poBox";
    this.street = P_STR+"street";
    this.zipCode = P_STR+"zipCode";
  }

  @Override
  public String toString(){
    return TABLE;
  }
}
