/*
 * Alias-aware counterpart of BsiXNovisLetterChannelAction_: the constructor fixes each property
 * path and the table expression once, and toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisLetterChannelAction_aliased {
	public final String displayName;
	public final String emailAddress;
	public final String evtCreate;
	public final String faxAddress;
	public final String joinNo;
	public final String key;
	public final String letterChannel;
	public final String username;
	public final String ALIAS; 
	public final String TABLE; 
	public BsiXNovisLetterChannelAction_aliased() {
		this(null);
	}
	public BsiXNovisLetterChannelAction_aliased(final String alias) {
		// Only null means no alias: alias "c" gives TABLE "BsiXNovisLetterChannelAction AS c" and
		// joinNo "c.joinNo". The null passed by the no-argument constructor yields
		// "BsiXNovisLetterChannelAction" and "joinNo".
		String ALIAS_AS = (alias == null ? "" : (" AS " + alias));
		final String prefix = (alias == null ? "" : (alias + ".")); 
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisLetterChannelAction" + ALIAS_AS;
		this.displayName = prefix + "displayName";
		this.emailAddress = prefix + "emailAddress";
		this.evtCreate = prefix + "evtCreate";
		this.faxAddress = prefix + "faxAddress";
		this.joinNo = prefix + "joinNo";
		this.key = prefix + "key";
		this.letterChannel = prefix + "letterChannel";
		this.username = prefix + "username";
	}
	@Override
	public String toString(){
		return this.TABLE;
	}
}
