/*
 * String constants for the entity name of BsiXLeadContract and its property and join names.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXLeadContract_ {

	String TABLE = "BsiXLeadContract";

	String compositeKey = "compositeKey";
	String contractKey = "contractKey";
	String leadKey = "leadKey";

	String joinLead = "joinLead";
}
