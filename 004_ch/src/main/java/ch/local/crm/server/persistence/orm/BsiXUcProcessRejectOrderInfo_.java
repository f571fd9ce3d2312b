/*
 * Names the entity's properties and its query table name as string constants for building queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXUcProcessRejectOrderInfo_ {

	String attributeUid = "attributeUid";
	String compositeKey = "compositeKey";
	String mandatory = "mandatory";
	String processUid = "processUid";

	String TABLE = "BsiXUcProcessRejectOrderInfo";
}
