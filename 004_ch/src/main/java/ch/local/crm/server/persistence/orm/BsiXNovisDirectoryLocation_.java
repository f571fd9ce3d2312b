/*
 * Holds the entity's property names as query constants; itemKey_typeId and itemKey_key0 are dotted
 * paths into the two parts of the item key.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisDirectoryLocation_ {
	String TABLE = "BsiXNovisDirectoryLocation";
	String bookCirculation = "bookCirculation";
	String bookName = "bookName";
	String bookNo = "bookNo";
	String directoryLocationName = "directoryLocationName";
	String evtShipping = "evtShipping";
	String itemKey = "itemKey";
	String itemKey_key0 = "itemKey.key0";
	String itemKey_typeId = "itemKey.typeId";
	String key = "key";
}
