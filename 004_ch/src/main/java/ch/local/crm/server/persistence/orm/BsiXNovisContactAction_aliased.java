/*
 * Builds qualified names for the contact action entity and its properties, for use in query
 * strings. The constructor derives every field once from the alias: with alias "c", TABLE becomes
 * "BsiXNovisContactAction AS c" and city becomes "c.city"; with no alias, TABLE is the bare entity
 * name and the properties are unqualified, matching BsiXNovisContactAction_. toString returns
 * TABLE, so an instance can be concatenated straight into a from clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisContactAction_aliased   {


	/**
	 * The alias exactly as given, null when none was passed.
	 */
	public final String ALIAS;
	public final String TABLE;

public  final String actionTypeKey ; 

public final String addName ; 

public final String addressLanguageKey ; 

public final String building ; 

public final String city ; 

public final String contactTypeKey ; 

public final String displayName ; 

public final String evtCreate ; 

public final String firstName ; 

public final String houseNo ; 

public final String houseNoAdditional ; 

public final String joinNo ; 

public final String key ; 

public final String languageKey ; 

public final String lastName ; 

public final String namePrefix ; 

public final String poBoxCity ; 

public final String poBoxText ; 

public final String poBoxZipCode ; 

public final String salutationKey ; 

public final String street ; 

public final String title ; 

public final String username ; 

public final String zipCode ; 


	/**
	 * Delegates with null, which gives the bare, unqualified names.
	 */
	public  BsiXNovisContactAction_aliased () {
		this( null );
	}

	/**
	 * An empty alias is not treated like null: it yields "BsiXNovisContactAction AS " and prefixes
	 * such as ".city".
	 */
	public  BsiXNovisContactAction_aliased (String alias) {
		String aliasStr = alias!=null ? " AS "+alias: "";
		// The dot is part of the prefix, so each property string reads alias.property.
		String aliasPrefix = alias!=null ?alias+".": "";
		this.ALIAS = alias;
		this.TABLE = "BsiXNovisContactAction" + aliasStr;
		this.actionTypeKey=aliasPrefix + "actionTypeKey";
		this.addName=aliasPrefix + "addName";
		this.addressLanguageKey=aliasPrefix + "addressLanguageKey";
		this.building=aliasPrefix + "building";
		this.city=aliasPrefix + "city";
		this.contactTypeKey=aliasPrefix + "contactTypeKey";
		this.displayName=aliasPrefix + "displayName";
		this.evtCreate=aliasPrefix + "evtCreate";
		this.firstName=aliasPrefix + "firstName";
		this.houseNo=aliasPrefix + "houseNo";
		this.houseNoAdditional=aliasPrefix + "houseNoAdditional";
		this.joinNo=aliasPrefix + "joinNo";
		this.key=aliasPrefix + "key";
		this.languageKey=aliasPrefix + "languageKey";
		this.lastName=aliasPrefix + "lastName";
		this.namePrefix=aliasPrefix + "namePrefix";
		this.poBoxCity=aliasPrefix + "poBoxCity";
		this.poBoxText=aliasPrefix + "poBoxText";
		this.poBoxZipCode=aliasPrefix + "poBoxZipCode";
		this.salutationKey=aliasPrefix + "salutationKey";
		this.street=aliasPrefix + "street";
		this.title=aliasPrefix + "title";
		this.username=aliasPrefix + "username";
		this.zipCode=aliasPrefix + "zipCode";
	}

	@Override
	public String toString() {
		return TABLE;
	}

}
