/*
 * Builds the BsiXAccountStatementItem property names qualified by an optional alias, in the form
 * used by query text. With alias "i", TABLE is "BsiXAccountStatementItem AS i" and receiptKey is
 * "i.receiptKey". With a null alias, every field equals its constant in BsiXAccountStatementItem_.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXAccountStatementItem_aliased {

	public final String TABLE;
	public final String ALIAS;

	public final String compositeKey;
	public final String accountStatementKey;
	public final String receiptKey;
	public final String contractNo;
	public final String invoiceNo;
	public final String invoiceStatusUid;
	public final String receiptTypeUid;

	public BsiXAccountStatementItem_aliased() {
		this(null);
	}

	public BsiXAccountStatementItem_aliased(String alias) {
		final String aliasDefinition = alias != null ? " AS " + alias : "";
		final String aliasPrefix = alias != null ? alias + "." : "";

		TABLE = "BsiXAccountStatementItem" + aliasDefinition;
		ALIAS = alias;

		compositeKey = aliasPrefix + "compositeKey";
		accountStatementKey = aliasPrefix + "accountStatementKey";
		receiptKey = aliasPrefix + "receiptKey";
		contractNo = aliasPrefix + "contractNo";
		invoiceNo = aliasPrefix + "invoiceNo";
		invoiceStatusUid = aliasPrefix + "invoiceStatusUid";
		receiptTypeUid = aliasPrefix + "receiptTypeUid";
	}

	/**
	 * Returning TABLE lets an instance be concatenated straight into a from clause, alias
	 * included.
	 */
	@Override
	public String toString() {
		return TABLE;
	}
}
