package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for BsiXNovisWebserviceData. The key here maps to the SAMBA_CALL_NR
 * column, and the entity accesses its stored values through these names.
 */
public interface BsiXNovisWebserviceData_ {

	/** Table name constant */
	public final static String TABLE = "BsiXNovisWebserviceData";

	/** Bean property constant */
    public final static String customerNo = "customerNo";
    /** Bean property constant */
    public final static String key = "key";
    /** Bean property constant */
    public final static String novisType = "novisType";
    /** Bean property constant */
    public final static String username = "username";
    /** Bean property constant */
    public final static String value = "value";
}
