/*
 * Property names of BsiXExtJoin as string constants, read by BsiXExtJoin_aliased and usable as
 * property keys and QL column names. Most name a single column value, and key_key0 and key_typeId
 * address the two components of the key property with dotted paths, the same scheme used for the
 * composite keys in BsiXExtJoinJoin_.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtJoin_ {

  String TABLE = "BsiXExtJoin";

  String active = "active";

  String additionalName = "additionalName";

  String areaUid = "areaUid";

  String customerTypeUid = "customerTypeUid";

  String evtBirth = "evtBirth";

  String evtChanged = "evtChanged";

  String evtInactive = "evtInactive";

  String extCompanyKey = "extCompanyKey";

  String firstName = "firstName";

  String functionTypeUid = "functionTypeUid";

  String hidden = "hidden";

  String indicatorUid = "indicatorUid";

  String interfaceUid = "interfaceUid";

  String joinNo = "joinNo";

  String kamUid = "kamUid";

  String key = "key";

  String key_key0 = "key.key0";

  String key_typeId = "key.typeId";

  String languageUid = "languageUid";

  String lastName = "lastName";

  String letterChannelUid = "letterChannelUid";

  String locked = "locked";

  String mainAccountMgmtUserKey = "mainAccountMgmtUserKey";

  String name = "name";

  String position = "position";

  String regionUid = "regionUid";

  String salutationUid = "salutationUid";

  String sector = "sector";

  String segmentationUid = "segmentationUid";

  String subRegionUid = "subRegionUid";

  String title = "title";

}
