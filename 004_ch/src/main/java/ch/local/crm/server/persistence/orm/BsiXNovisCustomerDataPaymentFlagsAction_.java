/*
 * Holds the entity's property names as constants for queries; each equals the name its getter
 * passes to getPropertyImpl.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisCustomerDataPaymentFlagsAction_ {
	String TABLE = "BsiXNovisCustomerDataPaymentFlagsAction";
	String collection = "collection";
	String displayName = "displayName";
	String evtCreate = "evtCreate";
	String joinNo = "joinNo";
	String key = "key";
	String locked = "locked";
	String username = "username";
	String vatWaiver = "vatWaiver";
}
