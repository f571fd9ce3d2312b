/*
 * Constant property names of BsiXAccountStatementItem, matching the strings the entity passes to
 * getPropertyImpl and uses in find. TABLE is the entity name used in its from clause, and
 * interface fields are implicitly public static final.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXAccountStatementItem_ {

	final String TABLE = "BsiXAccountStatementItem";
	final String compositeKey = "compositeKey";
	final String accountStatementKey = "accountStatementKey";
	final String receiptKey = "receiptKey";
	final String contractNo = "contractNo";
	final String invoiceNo = "invoiceNo";
	final String invoiceStatusUid = "invoiceStatusUid";
	final String receiptTypeUid = "receiptTypeUid";
}
