/*
 * Unqualified property-name constants for BsiXAddressMapping, including dotted sub-paths into the
 * join key, which the finders use to build query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXAddressMapping_  {
	
  String TABLE = "BsiXAddressMapping";
  
  String addressKey = "addressKey";
  
  String addressNo = "addressNo";
  
  String channelUid = "channelUid";
  
  String extJoinNr = "extJoinNr";
  
  String joinKey = "joinKey";
  
  String joinKey_key0 = "joinKey.key0";
  
  String joinKey_typeId = "joinKey.typeId";
  
  String key = "key";
  
  String typeUid = "typeUid";
  
  
}
