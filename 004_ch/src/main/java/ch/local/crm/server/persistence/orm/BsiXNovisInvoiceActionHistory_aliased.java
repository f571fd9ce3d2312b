/*
 * Builds the property-path strings and the table expression for querying the invoice action
 * history entity under an optional alias. Every path is fixed once in the constructor and exposed
 * as a public final field. toString returns TABLE, so the instance can be concatenated wherever
 * the table expression is needed.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Property paths for BsiXNovisInvoiceActionHistory, optionally prefixed with a query alias.
 * Composite keys are reached by dotted paths, e.g. actionKey.key0 and customerJoinKey.key0.
 */
public class BsiXNovisInvoiceActionHistory_aliased {
	public final String actionKey;
	public final String actionKey_key0;
	public final String actionKey_typeId;
	public final String actionValue;
	public final String customerJoinKey;
	public final String customerJoinKey_key0;
	public final String customerJoinKey_typeId;
	public final String evtAction;
	public final String evtExpiration;
	public final String invoiceKey;
	public final String key;
	public final String overdueBlockReasonUid;
	public final String userKey;
	public final String username;
	public final String ALIAS; 
	public final String TABLE; 
	public BsiXNovisInvoiceActionHistory_aliased() {
		this(null);
	}
	public BsiXNovisInvoiceActionHistory_aliased(final String alias) {
		// Only null suppresses the alias: with alias "h", TABLE becomes
		// "BsiXNovisInvoiceActionHistory AS h" and actionKey_key0 becomes "h.actionKey.key0". An
		// empty string would instead give a trailing " AS " and a leading dot on every path.
		String ALIAS_AS = (alias == null ? "" : (" AS " + alias));
		final String prefix = (alias == null ? "" : (alias + ".")); 
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisInvoiceActionHistory" + ALIAS_AS;
		this.actionKey = prefix + "actionKey";
		this.actionKey_key0 = prefix + "actionKey.key0";
		this.actionKey_typeId = prefix + "actionKey.typeId";
		this.actionValue = prefix + "actionValue";
		this.customerJoinKey = prefix + "customerJoinKey";
		this.customerJoinKey_key0 = prefix + "customerJoinKey.key0";
		this.customerJoinKey_typeId = prefix + "customerJoinKey.typeId";
		this.evtAction = prefix + "evtAction";
		this.evtExpiration = prefix + "evtExpiration";
		this.invoiceKey = prefix + "invoiceKey";
		this.key = prefix + "key";
		this.overdueBlockReasonUid = prefix + "overdueBlockReasonUid";
		this.userKey = prefix + "userKey";
		this.username = prefix + "username";
	}
	@Override
	public String toString(){
		return this.TABLE;
	}
}
