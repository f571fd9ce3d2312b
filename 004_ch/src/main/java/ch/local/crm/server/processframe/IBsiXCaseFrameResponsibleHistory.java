/*
 * Maps one row of the case-frame responsible-history table as a JPA entity interface. For a case
 * frame, a row holds the responsible Uid, user, team and team role, the user who made the change,
 * an event start and end timestamp, and a duration in seconds. All mapped types share one table
 * through single-table inheritance and are told apart by the integer DTYPE column, where this
 * type's value is 2000. The MetaEntity annotation names the base entity class, the JPA wrapper and
 * the binds class used with this interface.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.processframe.LcmCaseFrameResponsibleHistoryKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_CASE_FRAME_RESP_HIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_CASE_FRAME_RESP_HISTX1", columnNames = { "CASE_FRAME_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXCaseFrameResponsibleHistory extends IPersistenceEntity<LcmCaseFrameResponsibleHistoryKey> {

  // Keys come from the DomainKeySequence generator over the BSI_SEQ database sequence, starting at
  // 1000000000 and stepping by 1, so the persistence provider assigns a new row's key when it is
  // saved.
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "CASE_FRAME_RESP_HIST_NR", nullable = false)
  LcmCaseFrameResponsibleHistoryKey getKey();

  void setKey(LcmCaseFrameResponsibleHistoryKey key);

  // This column is required, and the BSI_X_CASE_FRAME_RESP_HISTX1 index declared on the type
  // covers it, which supports fetching the history rows of one case frame.
  @Column(name = "CASE_FRAME_NR", nullable = false)
  CaseFrameKey getCaseFrameKey();

  void setCaseFrameKey(CaseFrameKey key);

  // Each Uid column names its own Hibernate type in @Type, which converts between Uid and the
  // stored value. All the responsible columns are declared non-null.
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  Uid getResponsibleUid();

  void setResponsibleUid(Uid uid);

  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey key);

  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  Uid getResponsibleTeamUid();

  void setResponsibleTeamUid(Uid uid);

  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  Uid getResponsibleTeamRoleUid();

  void setResponsibleTeamRoleUid(Uid uid);

  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey key);

  // Unlike the responsible columns, EVT_START and EVT_END carry no nullable=false, so either may
  // be empty. Both are mapped as timestamps, so they keep the time of day as well as the date.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_START")
  Date getEvtStart();

  void setEvtStart(Date date);

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_END")
  Date getEvtEnd();

  void setEvtEnd(Date date);

  // This column is also nullable, and nothing in this mapping computes it from the two timestamps.
  @Column(name = "DURATION_SECONDS")
  BigInteger getDurationSeconds();

  void setDurationSeconds(BigInteger duration);
}
