/*
 * Builds alias-qualified entity and property names for the create offer, for use in query strings.
 * Each field is fixed in the constructor from one alias: "o" yields TABLE "BsiXNovisCreateOffer AS
 * o" and price "o.price"; null yields the same values as BsiXNovisCreateOffer_. toString returns
 * TABLE.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisCreateOffer_aliased   {


	/**
	 * Kept as passed, null for the no-argument constructor.
	 */
	public final String ALIAS;
	public final String TABLE;

public  final String actionNo ; 

public final String address ; 

public final String caseNo ; 

public final String createOfferNo ; 

public final String creditPointsDirLoc ; 

public final String creditPointsSector ; 

public final String customerNo ; 

public final String entryNo ; 

public final String evtActionCreate ; 

public final String evtCreate ; 

public final String key ; 

public final String offerAccepted ; 

public final String orderNo ; 

public final String price ; 

public final String product ; 

public final String url ; 

public final String username ; 

public final String joinNovisDirectoryLocations ; 

public final String joinNovisOfferReplaces ; 

public final String joinNovisSectors ; 


	public  BsiXNovisCreateOffer_aliased () {
		this( null );
	}

	public  BsiXNovisCreateOffer_aliased (String alias) {
		// An empty alias differs from null: TABLE gets a trailing " AS " and every property starts
		// with a dot.
		String aliasStr = alias!=null ? " AS "+alias: "";
		String aliasPrefix = alias!=null ?alias+".": "";
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisCreateOffer" + aliasStr;
		this.actionNo=aliasPrefix + "actionNo";
		this.address=aliasPrefix + "address";
		this.caseNo=aliasPrefix + "caseNo";
		this.createOfferNo=aliasPrefix + "createOfferNo";
		this.creditPointsDirLoc=aliasPrefix + "creditPointsDirLoc";
		this.creditPointsSector=aliasPrefix + "creditPointsSector";
		this.customerNo=aliasPrefix + "customerNo";
		this.entryNo=aliasPrefix + "entryNo";
		this.evtActionCreate=aliasPrefix + "evtActionCreate";
		this.evtCreate=aliasPrefix + "evtCreate";
		this.key=aliasPrefix + "key";
		this.offerAccepted=aliasPrefix + "offerAccepted";
		this.orderNo=aliasPrefix + "orderNo";
		this.price=aliasPrefix + "price";
		this.product=aliasPrefix + "product";
		this.url=aliasPrefix + "url";
		this.username=aliasPrefix + "username";
		// The join property names are qualified too, so a path such as "o.joinNovisSectors" can
		// name the lazy collections of the entity in a query.
		this.joinNovisDirectoryLocations=aliasPrefix + "joinNovisDirectoryLocations";
		this.joinNovisOfferReplaces=aliasPrefix + "joinNovisOfferReplaces";
		this.joinNovisSectors=aliasPrefix + "joinNovisSectors";
	}

	@Override
	public String toString() {
		return TABLE;
	}

}
