/*
 * Names the lock candidate entity and its four properties as constants whose values equal their
 * names.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXSambaLockCandidate_ {
  public static final String TABLE = "BsiXSambaLockCandidate";
  public static final String companyKey = "companyKey";
  public static final String evtDate = "evtDate";
  public static final String key = "key";
  public static final String statusUid = "statusUid";
}
