/*
 * Builds query-string fragments for the BsiXCommunication entity under an optional alias, so a
 * query can name the table and its extension attributes through that alias. The constructor
 * computes every field once from the alias. toString yields the table fragment, so an instance can
 * be concatenated straight into a query string.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;

/**
 * Bean java class for virtual alias entity.
 */
@SuppressWarnings("hiding")
public class BsiXCommunication_aliased extends BsiCommunication_aliased {
  /**
   * The alias exactly as given; null when the no-argument constructor is used.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String communicationExtKey;
  public final String contractSigned;
  public final String extJoinKey;
  public final String extJoinKey_key0;
  public final String extJoinKey_typeId;
  public final String homebook;
  public final String netPromoterScoreUid;
  public final String paymentDone;
  public final String phoneNumber;
  public final String recommendationValueUid;
  public final String recommendedCompanyKey;
  public final String recommendedPersonKey;
  public final String resultTypeUid;
  public final String resultingContract;
  public final String visitReportNo;

  public BsiXCommunication_aliased() {
    this(null);
  }

  public BsiXCommunication_aliased(String alias) {
    // The same alias goes to the superclass constructor before the fields declared here are set.
    super(alias);

    // With alias "c", TABLE becomes "BsiXCommunication AS c" and phoneNumber becomes
    // "c.phoneNumber"; with null, suffix and prefix are both empty, giving bare
    // "BsiXCommunication" and "phoneNumber".
    String aliasSuffix = (alias != null ? " AS " + alias : "");
    String attributeAliasPrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE       = "BsiXCommunication" + aliasSuffix;
    communicationExtKey = attributeAliasPrefix + "communicationExtKey";
    contractSigned = attributeAliasPrefix + "contractSigned";
    extJoinKey = attributeAliasPrefix + "extJoinKey";
    // The extJoinKey parts are nested paths, so alias "c" gives "c.extJoinKey.key0" and
    // "c.extJoinKey.typeId".
    extJoinKey_key0 = attributeAliasPrefix + "extJoinKey.key0";
    extJoinKey_typeId = attributeAliasPrefix + "extJoinKey.typeId";
    homebook = attributeAliasPrefix + "homebook";
    netPromoterScoreUid = attributeAliasPrefix + "netPromoterScoreUid";
    paymentDone = attributeAliasPrefix + "paymentDone";
    phoneNumber = attributeAliasPrefix + "phoneNumber";
    recommendationValueUid = attributeAliasPrefix + "recommendationValueUid";
    recommendedCompanyKey = attributeAliasPrefix + "recommendedCompanyKey";
    recommendedPersonKey = attributeAliasPrefix + "recommendedPersonKey";
    resultTypeUid = attributeAliasPrefix + "resultTypeUid";
    resultingContract = attributeAliasPrefix + "resultingContract";
    visitReportNo = attributeAliasPrefix + "visitReportNo";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
