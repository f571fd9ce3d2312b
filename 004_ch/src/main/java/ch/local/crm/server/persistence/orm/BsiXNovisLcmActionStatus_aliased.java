/*
 * Alias-aware counterpart of BsiXNovisLcmActionStatus_, fixing each property path and the table
 * expression once in the constructor; toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisLcmActionStatus_aliased {
	public final String actionNr;
	public final String evtStatus;
	public final String key;
	public final String message;
	public final String novisType;
	public final String orderNo;
	public final String statusUid;
	public final String ALIAS; 
	public final String TABLE; 
	public BsiXNovisLcmActionStatus_aliased() {
		this(null);
	}
	public BsiXNovisLcmActionStatus_aliased(final String alias) {
		// With alias "s", TABLE is "BsiXNovisLcmActionStatus AS s" and statusUid is "s.statusUid";
		// the no-argument constructor passes null and yields the bare names.
		String ALIAS_AS = (alias == null ? "" : (" AS " + alias));
		final String prefix = (alias == null ? "" : (alias + ".")); 
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisLcmActionStatus" + ALIAS_AS;
		this.actionNr = prefix + "actionNr";
		this.evtStatus = prefix + "evtStatus";
		this.key = prefix + "key";
		this.message = prefix + "message";
		this.novisType = prefix + "novisType";
		this.orderNo = prefix + "orderNo";
		this.statusUid = prefix + "statusUid";
	}
	@Override
	public String toString(){
		return this.TABLE;
	}
}
