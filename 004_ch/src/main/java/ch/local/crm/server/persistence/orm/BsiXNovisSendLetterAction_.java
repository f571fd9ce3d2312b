package ch.local.crm.server.persistence.orm;

/**
 * Holds the property-name constants used as keys for the entity's stored values. Renaming one here
 * changes which slot the getters and setters read and write.
 */
public interface BsiXNovisSendLetterAction_ {

	/** Table name constant */
	public final static String TABLE = "BsiXNovisSendLetterAction";

	/** Bean property constant */
    public final static String displayName = "displayName";
    /** Bean property constant */
    public final static String evtCreate = "evtCreate";
    /** Bean property constant */
    public final static String joinNo = "joinNo";
    /** Bean property constant */
    public final static String key = "key";
    /** Bean property constant */
    public final static String letterTriggerKey = "letterTriggerKey";
    /** Bean property constant */
    public final static String letterTypeKey = "letterTypeKey";
    /** Bean property constant */
    public final static String username = "username";
}
