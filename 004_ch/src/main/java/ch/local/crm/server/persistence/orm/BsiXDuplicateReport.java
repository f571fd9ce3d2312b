/*
 * Maps a duplicate report, which links an external join key to a current and a target join number,
 * as a JPA entity. The report's own table uses single-table inheritance. Each getter and setter
 * goes through the base class's property store under a fixed key. Primitive getters turn a null
 * stored value into 0 or false. The constructor sets the status to open, so a newly created report
 * is open before any other field is set.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportKey;
import ch.local.crm.shared.live.correction.report.LcmDuplicateStatusCodeType;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * These indexes cover lookups by insert time, by status, by the external key pair (type first,
 * then number) and by target join number.
 */
@Table(name = "BSI_X_DUPLICATE_REPORT")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_DUPLICATE_REPORTX1", columnNames = { "EVT_INSERT"}),
    @DatabaseIndex(name = "BSI_X_DUPLICATE_REPORTX2", columnNames = { "STATUS_UID"}),
    @DatabaseIndex(name = "BSI_X_DUPLICATE_REPORTX3", columnNames = { "EXT_JOIN_TYPE_UID", "EXT_JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_DUPLICATE_REPORTX4", columnNames = { "TARGET_JOIN_NR"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXDuplicateReport extends AbstractPersistenceEntityWithSingleKey<LcmDuplicateReportKey> implements IBsiXDuplicateReport
{
  private static final long serialVersionUID = 1L;

  public BsiXDuplicateReport()
  {
    // The status is set right after construction, so an unsaved report already holds the open
    // status, the same default that MetaDefaultValue declares for the column.
    super();

    setStatusUid(LcmDuplicateStatusCodeType.OpenCode.UID);
  }

  // Keys are drawn from the sequence BSI_X_DUPLICATE_REPORT_NR_SEQ through the named generator
  // class. The sequence is set to begin at 1000000 and rise by 1, so the first key is 1000000 and
  // the next is 1000001.
  @Override
  @Id
  @Column(name = "DUPLICATE_REPORT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_DUPLICATE_REPORT_NR_SEQ"),
      @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmDuplicateReportKey getKey()
  {
    return (LcmDuplicateReportKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmDuplicateReportKey key)
  {
    setPropertyImpl("key", key);
  }

  @Column(name = "CURRENT_JOIN_NR", nullable = false)
  @Override
  public long getCurrentJoinNr()
  {
    Long longValue = (Long) getPropertyImpl("currentJoinNr");

    return longValue != null ? longValue : 0;
  }

  @Override
  public void setCurrentJoinNr(long currentJoinNr)
  {
    setPropertyImpl("currentJoinNr", currentJoinNr);
  }

  @Column(name = "EVT_INSERT", nullable = false)
  @Override
  public Date getEvtInsert()
  {
    return (Date) getPropertyImpl("evtInsert");
  }

  @Override
  public void setEvtInsert(Date evtInsert)
  {
    setPropertyImpl("evtInsert", evtInsert);
  }

  // One key object spans two columns. ColumnPropertyNames pairs them in order, EXT_JOIN_TYPE_UID
  // with typeId and EXT_JOIN_NR with key0, and the DynamicDomainRootKey type converts between the
  // two.
  @Columns(columns = {@Column(name = "EXT_JOIN_TYPE_UID", nullable = false), @Column(name = "EXT_JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey getExtJoinKey()
  {
    return (ILcmExtJoinKey) getPropertyImpl("extJoinKey");
  }

  @Override
  public void setExtJoinKey(ILcmExtJoinKey extJoinKey)
  {
    setPropertyImpl("extJoinKey", extJoinKey);
  }

  // The column holds one digit with no decimals (precision 1, scale 0). A null stored value reads
  // as false.
  @Column(name = "IS_MANUAL_MATCH", nullable = false, scale = 0, precision = 1)
  @Override
  public boolean isManualMatch()
  {
    Boolean booleanValue = (Boolean) getPropertyImpl("manualMatch");

    return booleanValue != null ? booleanValue : false;
  }

  @Override
  public void setManualMatch(boolean manualMatch)
  {
    setPropertyImpl("manualMatch", manualMatch);
  }

  // The same open status is declared as the default on the Java side and, as a numeric literal, on
  // the SQL side. The two must stay in step if the default changes.
  @MetaDefaultValue(java = "ch.local.crm.shared.live.correction.report.LcmDuplicateStatusCodeType.OpenCode.UID", sql = "115564")
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_113634")
  @Override
  public Uid getStatusUid()
  {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid)
  {
    setPropertyImpl("statusUid", statusUid);
  }

  @Column(name = "TARGET_JOIN_NR", nullable = false)
  @Override
  public long getTargetJoinNr()
  {
    // A null stored value reads as 0, just as it does for currentJoinNr.
    Long longValue = (Long) getPropertyImpl("targetJoinNr");

    return longValue != null ? longValue : 0;
  }

  @Override
  public void setTargetJoinNr(long targetJoinNr)
  {
    setPropertyImpl("targetJoinNr", targetJoinNr);
  }
}
