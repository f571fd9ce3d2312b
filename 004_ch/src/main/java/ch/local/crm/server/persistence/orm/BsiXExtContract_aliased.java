/*
 * Builds alias-qualified copies of the names in BsiXExtContract_, so that one query can refer to
 * the contract entity under a chosen alias. The constructor computes every field once from the
 * alias, and toString yields the table expression, so an instance can be placed straight into
 * query text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtContract_aliased {
  /**
   * Null when the no-argument constructor was used; every other field then equals its
   * BsiXExtContract_ counterpart.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String admUserKey;
  public final String billtoJoinKey;
  public final String billtoJoinKey_key0;
  public final String billtoJoinKey_typeId;
  public final String contractHash;
  public final String contractNo;
  public final String currencyUid;
  public final String customerJoinKey;
  public final String customerJoinKey_key0;
  public final String customerJoinKey_typeId;
  public final String duration;
  public final String evtConclusion;
  public final String evtReceipt;
  public final String evtRelease;
  public final String key;
  public final String originUid;
  public final String parentContractNo;
  public final String parentContractNr;
  public final String publishingMail;
  public final String rdUserKey;
  public final String statusUid;
  public final String subscriber;
  public final String valueTotal;
  public final String versionId;
  public final String vklStvUserKey;
  public final String vklUserKey;

  /**
   * Without an alias, no " AS " suffix is added and the attribute names carry no prefix.
   */
  public BsiXExtContract_aliased() {
    this(null);
  }

  public BsiXExtContract_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiXExtContract AS c", contractNo becomes "c.contractNo" and
    // billtoJoinKey_key0 becomes "c.billtoJoinKey.key0". With a null alias, the plain names are
    // kept.
    String tableSuffix = alias!=null ? " AS " + alias : "";
    String attributePrefix = alias!=null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXExtContract_.TABLE + tableSuffix;
    admUserKey = attributePrefix + BsiXExtContract_.admUserKey;
    billtoJoinKey = attributePrefix + BsiXExtContract_.billtoJoinKey;
    billtoJoinKey_key0 = attributePrefix + BsiXExtContract_.billtoJoinKey_key0;
    billtoJoinKey_typeId = attributePrefix + BsiXExtContract_.billtoJoinKey_typeId;
    contractHash = attributePrefix + BsiXExtContract_.contractHash;
    contractNo = attributePrefix + BsiXExtContract_.contractNo;
    currencyUid = attributePrefix + BsiXExtContract_.currencyUid;
    customerJoinKey = attributePrefix + BsiXExtContract_.customerJoinKey;
    customerJoinKey_key0 = attributePrefix + BsiXExtContract_.customerJoinKey_key0;
    customerJoinKey_typeId = attributePrefix + BsiXExtContract_.customerJoinKey_typeId;
    duration = attributePrefix + BsiXExtContract_.duration;
    evtConclusion = attributePrefix + BsiXExtContract_.evtConclusion;
    evtReceipt = attributePrefix + BsiXExtContract_.evtReceipt;
    evtRelease = attributePrefix + BsiXExtContract_.evtRelease;
    key = attributePrefix + BsiXExtContract_.key;
    originUid = attributePrefix + BsiXExtContract_.originUid;
    parentContractNo = attributePrefix + BsiXExtContract_.parentContractNo;
    parentContractNr = attributePrefix + BsiXExtContract_.parentContractNr;
    publishingMail = attributePrefix + BsiXExtContract_.publishingMail;
    rdUserKey = attributePrefix + BsiXExtContract_.rdUserKey;
    statusUid = attributePrefix + BsiXExtContract_.statusUid;
    subscriber = attributePrefix + BsiXExtContract_.subscriber;
    valueTotal = attributePrefix + BsiXExtContract_.valueTotal;
    versionId = attributePrefix + BsiXExtContract_.versionId;
    vklStvUserKey = attributePrefix + BsiXExtContract_.vklStvUserKey;
    vklUserKey = attributePrefix + BsiXExtContract_.vklUserKey;
  }

  /**
   * Returning TABLE lets an instance be concatenated directly into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
