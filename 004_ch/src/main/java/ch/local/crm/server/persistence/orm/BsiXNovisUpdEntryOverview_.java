package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for BsiXNovisUpdEntryOverview. Note that actionNo and orderNo name the
 * properties, while the columns are NOVIS_ACTION_NO and NOVIS_ORDER_NO. The two join names refer
 * to the private relation mappings rather than to stored columns.
 */
public interface BsiXNovisUpdEntryOverview_ {

	/** Table name constant */
	public final static String TABLE = "BsiXNovisUpdEntryOverview";

	/** Bean property constant */
    public final static String actionNo = "actionNo";
    /** Bean property constant */
    public final static String address = "address";
    /** Bean property constant */
    public final static String caseNo = "caseNo";
    /** Bean property constant */
    public final static String contractRefNo = "contractRefNo";
    /** Bean property constant */
    public final static String creditPointsDirLoc = "creditPointsDirLoc";
    /** Bean property constant */
    public final static String creditPointsSector = "creditPointsSector";
    /** Bean property constant */
    public final static String customerNo = "customerNo";
    /** Bean property constant */
    public final static String entryNo = "entryNo";
    /** Bean property constant */
    public final static String evtActionCreate = "evtActionCreate";
    /** Bean property constant */
    public final static String evtCreate = "evtCreate";
    /** Bean property constant */
    public final static String key = "key";
    /** Bean property constant */
    public final static String orderNo = "orderNo";
    /** Bean property constant */
    public final static String price = "price";
    /** Bean property constant */
    public final static String product = "product";
    /** Bean property constant */
    public final static String url = "url";
    /** Bean property constant */
    public final static String username = "username";
    /** Bean property constant */
    public final static String joinNovisDirectoryLocations = "joinNovisDirectoryLocations";
    /** Bean property constant */
    public final static String joinNovisSectors = "joinNovisSectors";
}
