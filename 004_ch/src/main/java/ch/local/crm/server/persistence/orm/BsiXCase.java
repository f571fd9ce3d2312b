/*
 * Maps an extended case entity, stored under discriminator value 2000, that adds columns for the
 * closing user, company, deletability, rejection details and remind reason. Each getter and setter
 * pair reads and writes one entry of the inherited property store through getPropertyImpl and
 * setPropertyImpl, so the string key in a getter must match the key in its setter exactly. Boolean
 * getters turn a missing entry into false. Every column here is declared non-nullable except
 * X_EVT_REJECTED.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Type;

/**
 * Case extension
 */
@Entity
@DiscriminatorValue("2000")
@DatabaseIndexes(
    indexes = {@DatabaseIndex(name = "BSI_CASEX11", columnNames = {"CASE_NO"})}
)
public class BsiXCase extends BsiCase implements IBsiXCase {

  private static final long serialVersionUID = 1L;

  // New instances start as deletable, in line with the @MetaDefaultValue on isDeletable, so
  // entities built in Java and rows defaulted by SQL agree.
  public BsiXCase() {
    setDeletable(true);
  }

  @Override
  @Column(name = "X_CLOSE_USER_NR", nullable = false)
  public UserKey getCloseUserKey() {
    return (UserKey) getPropertyImpl("closeUserKey");
  }

  @Override
  public void setCloseUserKey(UserKey closeUserKey) {
    setPropertyImpl("closeUserKey", closeUserKey);
  }

  @Override
  @Column(name = "X_COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Override
  @Column(name = "X_IS_DELETABLE", nullable = false, precision = 1, scale = 0)
  @MetaDefaultValue(java = "true", sql = "1")
  public boolean isDeletable() {
    // The store may hold no entry for this key, so null is read as false; the constructor's
    // setDeletable(true) means only an explicit setDeletable(false) or loaded data can yield
    // false.
    Boolean value = (Boolean) getPropertyImpl("deletable");
    return value != null ? value : false;
  }

  @Override
  public void setDeletable(boolean deletable) {
    setPropertyImpl("deletable", deletable);
  }

  // This is the only column in the class without nullable = false, so null here means no rejection
  // time has been recorded.
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "X_EVT_REJECTED")
  public Date getEvtRejected() {
    return (Date) getPropertyImpl("evtRejected");
  }

  @Override
  public void setEvtRejected(Date evtRejected) {
    setPropertyImpl("evtRejected", evtRejected);
  }

  @Override
  @Column(name = "X_REJECT_BY_USER_NR", nullable = false)
  public UserKey getRejectByUserKey() {
    return (UserKey) getPropertyImpl("rejectByUserKey");
  }

  @Override
  public void setRejectByUserKey(UserKey rejectByUserKey) {
    setPropertyImpl("rejectByUserKey", rejectByUserKey);
  }

  // Each Uid column names its own Hibernate type through @Type, and that type converts between the
  // Uid object and the stored column value.
  @Override
  @Type(type = "Uid_109485")
  @Column(name = "X_REJECT_TO_TEAM_ROLE_UID", nullable = false)
  public Uid getRejectToTeamRoleUid() {
    return (Uid) getPropertyImpl("rejectToTeamRoleUid");
  }

  @Override
  public void setRejectToTeamRoleUid(Uid rejectToTeamRoleUid) {
    setPropertyImpl("rejectToTeamRoleUid", rejectToTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "X_REJECT_TO_TEAM_UID", nullable = false)
  public Uid getRejectToTeamUid() {
    return (Uid) getPropertyImpl("rejectToTeamUid");
  }

  @Override
  public void setRejectToTeamUid(Uid rejectToTeamUid) {
    setPropertyImpl("rejectToTeamUid", rejectToTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "X_REJECT_TO_TYPE_UID", nullable = false)
  public Uid getRejectToTypeUid() {
    return (Uid) getPropertyImpl("rejectToTypeUid");
  }

  @Override
  public void setRejectToTypeUid(Uid rejectToTypeUid) {
    setPropertyImpl("rejectToTypeUid", rejectToTypeUid);
  }

  @Override
  @Column(name = "X_REJECT_TO_USER_NR", nullable = false)
  public UserKey getRejectToUserKey() {
    return (UserKey) getPropertyImpl("rejectToUserKey");
  }

  @Override
  public void setRejectToUserKey(UserKey rejectToUserKey) {
    setPropertyImpl("rejectToUserKey", rejectToUserKey);
  }

  @Override
  @Column(name = "X_IS_REJECTED", nullable = false, precision = 1, scale = 0)
  public boolean isRejected() {
    // As with deletable, a missing entry is reported as false rather than failing on unboxing.
    Boolean value = (Boolean) getPropertyImpl("rejected");
    return value != null ? value : false;
  }

  @Override
  public void setRejected(boolean rejected) {
    setPropertyImpl("rejected", rejected);
  }

  @Override
  @Type(type = "Uid_132545")
  @Column(name = "X_REMIND_REASON_UID", nullable = false)
  public Uid getRemindReasonUid() {
    return (Uid) getPropertyImpl("remindReasonUid");
  }

  @Override
  public void setRemindReasonUid(Uid remindReasonUid) {
    setPropertyImpl("remindReasonUid", remindReasonUid);
  }
}
