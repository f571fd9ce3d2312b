/*
 * Holds the listing entity's property names as string constants, for building query paths and
 * property lookups without typing the names by hand. Each property constant's value equals its own
 * name, except that an underscore in the name stands for a dot in the value; TABLE is the one
 * constant named differently from its value.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtListing_{
	String key = "key";
	String joinKey = "joinKey";
	/**
	 * Dotted paths reach the key0 and typeId parts inside the composite joinKey, so a query can
	 * filter on one part alone.
	 */
	String joinKey_key0 = "joinKey.key0";
	String joinKey_typeId = "joinKey.typeId";
	String active = "active";
	String evtExpectedActivation = "evtExpectedActivation";
	String evtActiveChanged = "evtActiveChanged";
	String typeUid = "typeUid";
	String listtypeUid = "listtypeUid";
	String servicetypeUid = "servicetypeUid";
	String tarif = "tarif";
	String adBanTypeUid = "adBanTypeUid";
	String evtChanged = "evtChanged";
	String languageUid = "languageUid";
	String titleUid = "titleUid";
	String addressPcaScaId = "addressPcaScaId";
	String originalAddressPcaScaId = "originalAddressPcaScaId";
	String aliasBusinessareaProfession = "aliasBusinessareaProfession";
	String aliasLastname = "aliasLastname";
	String aliasFirstname = "aliasFirstname";
	String aliasMiddlename = "aliasMiddlename";
	String connectionTypeUid = "connectionTypeUid";
	String connectionActive = "connectionActive";
	String connectionAddress = "connectionAddress";
	String textBeforeConnection = "textBeforeConnection";
	String textAfterProfession = "textAfterProfession";
	String textAfterLastname = "textAfterLastname";
	String textAfterFirstname = "textAfterFirstname";
	String textAfterMaidenname = "textAfterMaidenname";
	String aboCategoryNo = "aboCategoryNo";
	String telcoUid = "telcoUid";
	String changedByNr = "changedByNr";
	String evtConnectionChanged = "evtConnectionChanged";
	String joinListing = "joinListing";
	/**
	 * TABLE is the unqualified entity name, and the aliased variant starts from the same text when
	 * it appends an alias.
	 */
	String TABLE = "BsiXExtListing";
}
