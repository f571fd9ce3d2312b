/*
 * Holds the string names used to build query text against the contract entity: the entity name and
 * one attribute path per persistent property. Composite join keys also get dotted paths to their
 * typeId and key0 parts.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtContract_ {

  /**
   * This is the entity name that queries select from, not the database table name
   * BSI_X_EXT_CONTRACT.
   */
  String TABLE =  "BsiXExtContract";

  String admUserKey = "admUserKey";
  String billtoJoinKey = "billtoJoinKey";
  /**
   * A dotted path into the two-column join key, matching the ColumnPropertyNames declared on the
   * entity getter.
   */
  String billtoJoinKey_key0 = "billtoJoinKey.key0";
  String billtoJoinKey_typeId = "billtoJoinKey.typeId";
  String contractHash = "contractHash";
  String contractNo = "contractNo";
  String currencyUid = "currencyUid";
  String customerJoinKey = "customerJoinKey";
  String customerJoinKey_key0 = "customerJoinKey.key0";
  String customerJoinKey_typeId = "customerJoinKey.typeId";
  String duration = "duration";
  String evtConclusion = "evtConclusion";
  String evtReceipt = "evtReceipt";
  String evtRelease = "evtRelease";
  String key = "key";
  String originUid = "originUid";
  String parentContractNo = "parentContractNo";
  String parentContractNr = "parentContractNr";
  String publishingMail = "publishingMail";
  String rdUserKey = "rdUserKey";
  String statusUid = "statusUid";
  String subscriber = "subscriber";
  String valueTotal = "valueTotal";
  String versionId = "versionId";
  String vklStvUserKey = "vklStvUserKey";
  String vklUserKey = "vklUserKey";

}
