/*
 * Alias-aware counterpart of BsiXNovisListTypeAction_, fixing each property path and the table
 * expression in the constructor; toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisListTypeAction_aliased {
	public final String connectionAddress;
	public final String displayName;
	public final String evtCreate;
	public final String joinNo;
	public final String key;
	public final String listTypeKey;
	public final String username;
	public final String ALIAS; 
	public final String TABLE; 
	public BsiXNovisListTypeAction_aliased() {
		this(null);
	}
	public BsiXNovisListTypeAction_aliased(final String alias) {
		// Alias "l" gives TABLE "BsiXNovisListTypeAction AS l" and listTypeKey "l.listTypeKey"; a
		// null alias, as passed by the no-argument constructor, gives the bare names.
		String ALIAS_AS = (alias == null ? "" : (" AS " + alias));
		final String prefix = (alias == null ? "" : (alias + ".")); 
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisListTypeAction" + ALIAS_AS;
		this.connectionAddress = prefix + "connectionAddress";
		this.displayName = prefix + "displayName";
		this.evtCreate = prefix + "evtCreate";
		this.joinNo = prefix + "joinNo";
		this.key = prefix + "key";
		this.listTypeKey = prefix + "listTypeKey";
		this.username = prefix + "username";
	}
	@Override
	public String toString(){
		return this.TABLE;
	}
}
