/*
 * Aliasable table and property names for BsiXUcComplaintCauseCauser: alias "x" gives TABLE
 * "BsiXUcComplaintCauseCauser AS x" and complaintCauseUid "x.complaintCauseUid", while the
 * no-argument constructor keeps them bare.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXUcComplaintCauseCauser_aliased {
  public final String ALIAS;
  public final String TABLE;
  
  /**
   * <td>complaintCauseUid Uid[] use compositeKey->complaintCauseUid instead!</td>
   */
  public final String complaintCauseUid;
  
  /**
   * <td>complaintCauserUid Uid[] use compositeKey->complaintCauserUid instead!</td>
   */
  public final String complaintCauserUid;
  
  /**
   * <td>compositeKey LcmUcComplaintCauseCauserKey[1:1]</td>
   */
  public final String compositeKey;

  public BsiXUcComplaintCauseCauser_aliased() {
    this(null);
  }

  public BsiXUcComplaintCauseCauser_aliased(String alias) {
    // Both prefixes are empty strings for a null alias.
    String as = alias!=null ? " AS "+alias : "";
    String a = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiXUcComplaintCauseCauser" + as;
    complaintCauseUid = a + "complaintCauseUid"; // use compositeKey->complaintCauseUid instead!
    complaintCauserUid = a + "complaintCauserUid"; // use compositeKey->complaintCauserUid instead!
    compositeKey = a + "compositeKey";
  }

  /**
   * Returns TABLE so the instance can be dropped straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
