/*
 * Builds alias-qualified names for the payment-flags entity: each instance fixes one alias and
 * prefixes every property name with it, while TABLE, also returned by toString, gives the entity
 * name followed by the matching AS clause for a FROM part.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisCustomerDataPaymentFlagsAction_aliased {
	public final java.lang.String ALIAS;
	public final java.lang.String TABLE;

	public final java.lang.String collection;
	public final java.lang.String displayName;
	public final java.lang.String evtCreate;
	public final java.lang.String joinNo;
	public final java.lang.String key;
	public final java.lang.String locked;
	public final java.lang.String username;
	public final java.lang.String vatWaiver;
	
	
	public BsiXNovisCustomerDataPaymentFlagsAction_aliased() {
		this((String)null);
	}
	
	public BsiXNovisCustomerDataPaymentFlagsAction_aliased(java.lang.String alias) {
		// With alias "f", TABLE becomes "BsiXNovisCustomerDataPaymentFlagsAction AS f" and joinNo
		// becomes "f.joinNo"; with null, as the no-argument constructor passes, every name stays
		// unqualified.
		java.lang.String aliasDec = alias != null ? " AS " + alias : "";
		java.lang.String alias_ = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = new StringBuilder().append("BsiXNovisCustomerDataPaymentFlagsAction").append(aliasDec).toString();

		collection = new StringBuilder().append(alias_).append("collection").toString();
		displayName = new StringBuilder().append(alias_).append("displayName").toString();
		evtCreate = new StringBuilder().append(alias_).append("evtCreate").toString();
		joinNo = new StringBuilder().append(alias_).append("joinNo").toString();
		key = new StringBuilder().append(alias_).append("key").toString();
		locked = new StringBuilder().append(alias_).append("locked").toString();
		username = new StringBuilder().append(alias_).append("username").toString();
		vatWaiver = new StringBuilder().append(alias_).append("vatWaiver").toString();
	}
	
	@Override
	public String toString() {
		return TABLE;
	}
}
