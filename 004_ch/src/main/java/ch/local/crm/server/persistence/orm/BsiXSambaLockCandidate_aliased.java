/*
 * Qualifies the lock candidate names from BsiXSambaLockCandidate_ with an optional alias.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXSambaLockCandidate_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String evtDate;
  public final String key;
  public final String statusUid;

  public BsiXSambaLockCandidate_aliased() {
    this(null);
  }

  /**
   * For alias "c", TABLE is "BsiXSambaLockCandidate AS c" and statusUid is "c.statusUid". Passing
   * null, as the no-argument constructor does, keeps the plain names.
   */
  public BsiXSambaLockCandidate_aliased(final String alias) {
    final String strPostfix = (alias != null) ? " AS " + alias : "";
    final String strPrefix = (alias != null) ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXSambaLockCandidate_.TABLE + strPostfix;
    this.companyKey = strPrefix + BsiXSambaLockCandidate_.companyKey;
    this.evtDate = strPrefix + BsiXSambaLockCandidate_.evtDate;
    this.key = strPrefix + BsiXSambaLockCandidate_.key;
    this.statusUid = strPrefix + BsiXSambaLockCandidate_.statusUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
