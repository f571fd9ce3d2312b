package ch.local.crm.server.persistence.orm;

/**
 * Holds the alias-qualified names for one occurrence of BsiXNovisUpdEntryOverview in a query.
 * These include the two join properties, so a query can navigate through an alias, for example
 * "u.joinNovisSectors".
 */
public class BsiXNovisUpdEntryOverview_aliased {
	public final String ALIAS;

	/** Table name constant alias */
	public final String TABLE;
	/** Bean property constant alias */
	public final String actionNo;
	/** Bean property constant alias */
	public final String address;
	/** Bean property constant alias */
	public final String caseNo;
	/** Bean property constant alias */
	public final String contractRefNo;
	/** Bean property constant alias */
	public final String creditPointsDirLoc;
	/** Bean property constant alias */
	public final String creditPointsSector;
	/** Bean property constant alias */
	public final String customerNo;
	/** Bean property constant alias */
	public final String entryNo;
	/** Bean property constant alias */
	public final String evtActionCreate;
	/** Bean property constant alias */
	public final String evtCreate;
	/** Bean property constant alias */
	public final String key;
	/** Bean property constant alias */
	public final String orderNo;
	/** Bean property constant alias */
	public final String price;
	/** Bean property constant alias */
	public final String product;
	/** Bean property constant alias */
	public final String url;
	/** Bean property constant alias */
	public final String username;
	/** Bean property constant alias */
	public final String joinNovisDirectoryLocations;
	/** Bean property constant alias */
	public final String joinNovisSectors;

	public BsiXNovisUpdEntryOverview_aliased() {
		this(null);
	}

	public BsiXNovisUpdEntryOverview_aliased(String alias) {
		// With alias "u", TABLE becomes "BsiXNovisUpdEntryOverview AS u" and price becomes
		// "u.price". A null alias yields the bare names, and ALIAS stays null.
		String aliasPart = (alias != null ? " AS " + alias : "");
		String aliasPartDot = (alias != null ? alias + "." : "");
		ALIAS = alias;
		TABLE = BsiXNovisUpdEntryOverview_.TABLE + aliasPart;
	    actionNo = aliasPartDot + BsiXNovisUpdEntryOverview_.actionNo;
	    address = aliasPartDot + BsiXNovisUpdEntryOverview_.address;
	    caseNo = aliasPartDot + BsiXNovisUpdEntryOverview_.caseNo;
	    contractRefNo = aliasPartDot + BsiXNovisUpdEntryOverview_.contractRefNo;
	    creditPointsDirLoc = aliasPartDot + BsiXNovisUpdEntryOverview_.creditPointsDirLoc;
	    creditPointsSector = aliasPartDot + BsiXNovisUpdEntryOverview_.creditPointsSector;
	    customerNo = aliasPartDot + BsiXNovisUpdEntryOverview_.customerNo;
	    entryNo = aliasPartDot + BsiXNovisUpdEntryOverview_.entryNo;
	    evtActionCreate = aliasPartDot + BsiXNovisUpdEntryOverview_.evtActionCreate;
	    evtCreate = aliasPartDot + BsiXNovisUpdEntryOverview_.evtCreate;
	    key = aliasPartDot + BsiXNovisUpdEntryOverview_.key;
	    orderNo = aliasPartDot + BsiXNovisUpdEntryOverview_.orderNo;
	    price = aliasPartDot + BsiXNovisUpdEntryOverview_.price;
	    product = aliasPartDot + BsiXNovisUpdEntryOverview_.product;
	    url = aliasPartDot + BsiXNovisUpdEntryOverview_.url;
	    username = aliasPartDot + BsiXNovisUpdEntryOverview_.username;
	    joinNovisDirectoryLocations = aliasPartDot + BsiXNovisUpdEntryOverview_.joinNovisDirectoryLocations;
	    joinNovisSectors = aliasPartDot + BsiXNovisUpdEntryOverview_.joinNovisSectors;
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
