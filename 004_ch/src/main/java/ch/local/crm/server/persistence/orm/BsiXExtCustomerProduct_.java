/*
 * Holds the string names used in query text for the customer-product entity and its key parts.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtCustomerProduct_ {

  String TABLE =  "BsiXExtCustomerProduct";

  String key = "key";
  String lcmExtJoinKey = "lcmExtJoinKey";
  String lcmExtJoinKey_key0 = "lcmExtJoinKey.key0";
  String lcmExtJoinKey_typeId = "lcmExtJoinKey.typeId";
  String productKey = "productKey";

}
