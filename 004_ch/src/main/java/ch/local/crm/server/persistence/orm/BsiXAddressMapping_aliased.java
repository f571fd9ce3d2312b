/*
 * Alias-qualified counterpart of BsiXAddressMapping_. This class has no parent class, so every
 * name, including key and the join-key sub-paths, is built here.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public class BsiXAddressMapping_aliased  {
	
  public final String ALIAS;
  
  public final String TABLE;
  
  public final String addressKey;
  
  public final String addressNo;
  
  public final String channelUid;
  
  public final String extJoinNr;
  
  public final String joinKey;
  
  public final String joinKey_key0;
  
  public final String joinKey_typeId;
  
  public final String key;
  
  public final String typeUid;
  
  public BsiXAddressMapping_aliased() {
    this(/* alias */ null);
  }
  
  public BsiXAddressMapping_aliased(final String alias) {
    // Alias "m" gives TABLE "BsiXAddressMapping AS m" and joinKey_key0 "m.joinKey.key0"; a null
    // alias leaves every name unqualified.
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXAddressMapping" + tableSuffix;
    addressKey = attributePrefix + "addressKey";
    addressNo = attributePrefix + "addressNo";
    channelUid = attributePrefix + "channelUid";
    extJoinNr = attributePrefix + "extJoinNr";
    joinKey = attributePrefix + "joinKey";
    joinKey_key0 = attributePrefix + "joinKey.key0";
    joinKey_typeId = attributePrefix + "joinKey.typeId";
    key = attributePrefix + "key";
    typeUid = attributePrefix + "typeUid";
    
  }
  
  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated directly into a from clause.
    return TABLE;
  }
  
  
}
