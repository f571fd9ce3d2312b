/*
 * JPA entity for one row of BSI_X_CASE_FRAME_RESP_HIST. A row links a case frame to a responsible
 * user, a responsible uid, a responsible team and team role, the user who made the change,
 * optional start and end timestamps and an optional duration in seconds. It uses single-table
 * inheritance with an integer DTYPE discriminator whose value for this class is 2000, so other
 * subclasses can share the table under different values. Every property is kept in the base class
 * property store through getPropertyImpl and setPropertyImpl under a string name. Those names
 * match the constants in BsiXCaseFrameResponsibleHistory_, so renaming a property means changing
 * both places.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.shared.processframe.LcmCaseFrameResponsibleHistoryKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_CASE_FRAME_RESP_HIST")
@DatabaseIndexes(
    indexes = {@DatabaseIndex(name = "BSI_X_CASE_FRAME_RESP_HISTX1", columnNames = {"CASE_FRAME_NR"})})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@SuppressWarnings({"all"})
public class BsiXCaseFrameResponsibleHistory extends AbstractPersistenceEntityWithSingleKey<LcmCaseFrameResponsibleHistoryKey>
    implements IBsiXCaseFrameResponsibleHistory {
  private static final long serialVersionUID = 1L;

  // JPA needs this no-argument constructor to instantiate the entity when it reads rows.
  public BsiXCaseFrameResponsibleHistory() {}

  // The key is drawn from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
  // 1000000000 and stepping by 1, so each new row gets its own value. Because the mapping
  // annotations sit on the getters, JPA uses property access, and every value goes through these
  // accessors.
  @Override
  @Id
  @Column(name = "CASE_FRAME_RESP_HIST_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmCaseFrameResponsibleHistoryKey getKey() {
    // The property name "key" must match the one used in setKey and the constant in the companion
    // interface.
    return (LcmCaseFrameResponsibleHistoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCaseFrameResponsibleHistoryKey key) {
    setPropertyImpl("key", key);
  }

  // This column is not nullable, so every history row must name a case frame; it is also the
  // column covered by the index BSI_X_CASE_FRAME_RESP_HISTX1.
  @Override
  @Column(name = "CASE_FRAME_NR", nullable = false)
  public CaseFrameKey getCaseFrameKey() {
    return (CaseFrameKey) getPropertyImpl("caseFrameKey");
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    setPropertyImpl("caseFrameKey", caseFrameKey);
  }

  // This column is not nullable, so the user who made the change must be set before the row is
  // persisted.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // DURATION_SECONDS, EVT_END and EVT_START lack nullable=false, so these three columns may hold
  // null.
  @Override
  @Column(name = "DURATION_SECONDS")
  public BigInteger getDurationSeconds() {
    return (BigInteger) getPropertyImpl("durationSeconds");
  }

  @Override
  public void setDurationSeconds(BigInteger durationSeconds) {
    setPropertyImpl("durationSeconds", durationSeconds);
  }

  // TemporalType.TIMESTAMP keeps both date and time of day, not just the date.
  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // The named Hibernate type selects the Uid mapping for this column; each of the three Uid
  // columns uses its own named type.
  @Override
  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  // This column is not nullable, like the responsible uid, team and team role columns.
  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }
}
