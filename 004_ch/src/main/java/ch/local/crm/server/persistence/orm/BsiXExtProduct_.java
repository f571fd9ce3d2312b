/*
 * Lists the product entity's property names as string constants, for query paths and property
 * lookups. Most values equal their constant name. An underscore in a name stands for a dot into a
 * composite join key, and a few constants break the pattern.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtProduct_{
	String key = "key";
	String initialProductNo = "initialProductNo";
	/**
	 * initialProductNo and initialProductKey are separate properties, and linkedInitialProductNo
	 * and linkedInitialProductKey below follow the same pairing.
	 */
	String initialProductKey = "initialProductKey";
	String sectorUid = "sectorUid";
	String sectorLanguageUid = "sectorLanguageUid";
	String directoryUid = "directoryUid";
	String directoryLocationUid = "directoryLocationUid";
	String directorySectionUid = "directorySectionUid";
	String periodicityUid = "periodicityUid";
	String yearOfIssue = "yearOfIssue";
	String statusUid = "statusUid";
	String evtStart = "evtStart";
	String evtEnd = "evtEnd";
	String referenceProductNo = "referenceProductNo";
	String customerJoinKey = "customerJoinKey";
	/**
	 * customerJoinKey and billtoJoinKey each expose key0 and typeId parts through dotted paths, so
	 * a query can filter on one part of either key alone.
	 */
	String customerJoinKey_key0 = "customerJoinKey.key0";
	String customerJoinKey_typeId = "customerJoinKey.typeId";
	String billtoJoinKey = "billtoJoinKey";
	String billtoJoinKey_key0 = "billtoJoinKey.key0";
	String billtoJoinKey_typeId = "billtoJoinKey.typeId";
	String discountUid = "discountUid";
	String evtLastPrintMaterials = "evtLastPrintMaterials";
	String quantity = "quantity";
	String regulaHeading = "regulaHeading";
	String typeUid = "typeUid";
	String manuscriptNo = "manuscriptNo";
	String positionArticle = "positionArticle";
	String priceList = "priceList";
	String propertyUid = "propertyUid";
	String contractKey = "contractKey";
	String evtEffective = "evtEffective";
	String productHash = "productHash";
	String adStatusDsmp = "adStatusDsmp";
	String duration = "duration";
	String numberDeliveries = "numberDeliveries";
	String contractPosition = "contractPosition";
	String createdBy = "createdBy";
	String lastModBy = "lastModBy";
	String billingSystem = "billingSystem";
	/**
	 * parentProductKey and referenceProductKey sit beside referenceProductNo and
	 * extParentProductNo, and each of these is a distinct property name.
	 */
	String parentProductKey = "parentProductKey";
	String referenceProductKey = "referenceProductKey";
	String catchword = "catchword";
	String evtLastMod = "evtLastMod";
	String confirmedOnline = "confirmedOnline";
	String free = "free";
	String productMediumUid = "productMediumUid";
	String productPlacementUid = "productPlacementUid";
	String extOrdinal = "extOrdinal";
	String extParentProductNo = "extParentProductNo";
	String extReferenceName = "extReferenceName";
	String extReferenceExtra = "extReferenceExtra";
	String extOrgTitle = "extOrgTitle";
	String extReferenceHint = "extReferenceHint";
	String extReferenceRubric = "extReferenceRubric";
	String linkedInitialProductNo = "linkedInitialProductNo";
	String linkedInitialProductKey = "linkedInitialProductKey";
	String linked = "linked";
	String priceExludingVat = "priceExludingVat";
	String priceIncludingVat = "priceIncludingVat";
	String listingKey = "listingKey";
	String joinContract = "joinContract";
	String joinListing = "joinListing";
	String joinReferencedProduct = "joinReferencedProduct";
	/**
	 * Unlike the other join constants, joinReferencedProducts holds referencedProducts without the
	 * join prefix, so queries receive that exact text.
	 */
	String joinReferencedProducts = "referencedProducts";
	/**
	 * TABLE holds the unqualified entity name BsiXExtProduct rather than a property name.
	 */
	String TABLE = "BsiXExtProduct";
}
