package ch.local.crm.server.persistence.orm;

/**
 * Holds the alias-qualified table and column names for one use of BsiXNovisSendInvoice in a query.
 * Unlike the other aliased classes, the names are written out here rather than read from a
 * constants interface.
 */
public class BsiXNovisSendInvoice_aliased {
	public final String ALIAS;

	/** Table name constant alias */
	public final String TABLE;
	/** Bean property constant alias */
	public final String displayName;
	/** Bean property constant alias */
	public final String evtCreate;
	/** Bean property constant alias */
	public final String invoiceNo;
	/** Bean property constant alias */
	public final String joinNo;
	/** Bean property constant alias */
	public final String key;
	/** Bean property constant alias */
	public final String username;

	public BsiXNovisSendInvoice_aliased() {
		this(null);
	}

	public BsiXNovisSendInvoice_aliased(String alias) {
		// With alias "s", TABLE becomes "BsiXNovisSendInvoice AS s" and invoiceNo becomes
		// "s.invoiceNo". A null alias leaves the plain names with no prefix.
		String aliasPart = (alias != null ? " AS " + alias : "");
		String aliasPartDot = (alias != null ? alias + "." : "");
		ALIAS = alias;
		TABLE = "BsiXNovisSendInvoice" + aliasPart;
	    displayName = aliasPartDot + "displayName";
	    evtCreate = aliasPartDot + "evtCreate";
	    invoiceNo = aliasPartDot + "invoiceNo";
	    joinNo = aliasPartDot + "joinNo";
	    key = aliasPartDot + "key";
	    username = aliasPartDot + "username";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
