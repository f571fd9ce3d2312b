/*
 * Builds the listing entity's property paths, each qualified with one query alias, so several
 * aliased copies of the same entity can appear in one query. The constructor works out a prefix
 * and a suffix once and fills all final fields from the alias. Nothing changes afterwards, so one
 * instance can serve a whole query. With no alias, the values equal the plain constants of the
 * companion interface.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtListing_aliased{

	private static final String NO_ALIAS = "";

	/**
	 * Delegates with null, which yields unqualified names such as key and a bare BsiXExtListing
	 * for TABLE.
	 */
	public BsiXExtListing_aliased() {
		this(null);
	}

	public BsiXExtListing_aliased(final String alias) {
		// Only the table reference gets the suffix: alias l gives BsiXExtListing AS l, for use
		// where the entity is declared in a query.
		final String aliasSuffix = alias != null ? (" AS " + alias) : NO_ALIAS;
		// Every property path gets the prefix: alias l turns key into l.key and joinKey.key0 into
		// l.joinKey.key0.
		final String aliasPrefix = alias != null ? (alias+".") : NO_ALIAS;
		ALIAS = alias;
		TABLE = "BsiXExtListing" + aliasSuffix;
		key = aliasPrefix + "key";
		joinKey = aliasPrefix + "joinKey";
		joinKey_key0 = aliasPrefix + "joinKey.key0";
		joinKey_typeId = aliasPrefix + "joinKey.typeId";
		active = aliasPrefix + "active";
		evtExpectedActivation = aliasPrefix + "evtExpectedActivation";
		evtActiveChanged = aliasPrefix + "evtActiveChanged";
		typeUid = aliasPrefix + "typeUid";
		listtypeUid = aliasPrefix + "listtypeUid";
		servicetypeUid = aliasPrefix + "servicetypeUid";
		tarif = aliasPrefix + "tarif";
		adBanTypeUid = aliasPrefix + "adBanTypeUid";
		evtChanged = aliasPrefix + "evtChanged";
		languageUid = aliasPrefix + "languageUid";
		titleUid = aliasPrefix + "titleUid";
		addressPcaScaId = aliasPrefix + "addressPcaScaId";
		originalAddressPcaScaId = aliasPrefix + "originalAddressPcaScaId";
		aliasBusinessareaProfession = aliasPrefix + "aliasBusinessareaProfession";
		aliasLastname = aliasPrefix + "aliasLastname";
		aliasFirstname = aliasPrefix + "aliasFirstname";
		aliasMiddlename = aliasPrefix + "aliasMiddlename";
		connectionTypeUid = aliasPrefix + "connectionTypeUid";
		connectionActive = aliasPrefix + "connectionActive";
		connectionAddress = aliasPrefix + "connectionAddress";
		textBeforeConnection = aliasPrefix + "textBeforeConnection";
		textAfterProfession = aliasPrefix + "textAfterProfession";
		textAfterLastname = aliasPrefix + "textAfterLastname";
		textAfterFirstname = aliasPrefix + "textAfterFirstname";
		textAfterMaidenname = aliasPrefix + "textAfterMaidenname";
		aboCategoryNo = aliasPrefix + "aboCategoryNo";
		telcoUid = aliasPrefix + "telcoUid";
		changedByNr = aliasPrefix + "changedByNr";
		evtConnectionChanged = aliasPrefix + "evtConnectionChanged";
		joinListing = aliasPrefix + "joinListing";
	}

	/**
	 * The alias as passed in, null for the no-argument constructor.
	 */
	public final String ALIAS;

	public final String TABLE;

	public final String key;

	public final String joinKey;

	public final String joinKey_key0;

	public final String joinKey_typeId;

	public final String active;

	public final String evtExpectedActivation;

	public final String evtActiveChanged;

	public final String typeUid;

	public final String listtypeUid;

	public final String servicetypeUid;

	public final String tarif;

	public final String adBanTypeUid;

	public final String evtChanged;

	public final String languageUid;

	public final String titleUid;

	public final String addressPcaScaId;

	public final String originalAddressPcaScaId;

	public final String aliasBusinessareaProfession;

	public final String aliasLastname;

	public final String aliasFirstname;

	public final String aliasMiddlename;

	public final String connectionTypeUid;

	public final String connectionActive;

	public final String connectionAddress;

	public final String textBeforeConnection;

	public final String textAfterProfession;

	public final String textAfterLastname;

	public final String textAfterFirstname;

	public final String textAfterMaidenname;

	public final String aboCategoryNo;

	public final String telcoUid;

	public final String changedByNr;

	public final String evtConnectionChanged;

	public final String joinListing;

	@Override
	public String toString(){
		return TABLE;
	}

}
