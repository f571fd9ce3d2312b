/*
 * Records duplicate reports in BSI_X_DUPLICATE_REPORT, where each row ties an external join key to
 * a current and a target join number, along with an insert date, a status code and a manual-match
 * flag. The generated report number is the single key. All properties have setters, so reports are
 * created and updated through this mapping. Four indexes support filtering by insert date, status,
 * external join key and target join number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(
    name = "BSI_X_DUPLICATE_REPORT")
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    discriminatorType = DiscriminatorType.INTEGER,
    name = "DTYPE")
@DiscriminatorValue("2000")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(
            columnNames = "EVT_INSERT",
            name = "BSI_X_DUPLICATE_REPORTX1"),
        @DatabaseIndex(
            columnNames = "STATUS_UID",
            name = "BSI_X_DUPLICATE_REPORTX2"),
        @DatabaseIndex(
            columnNames = {"EXT_JOIN_TYPE_UID", "EXT_JOIN_NR"},
            name = "BSI_X_DUPLICATE_REPORTX3"),
        @DatabaseIndex(
            columnNames = "TARGET_JOIN_NR",
            name = "BSI_X_DUPLICATE_REPORTX4")})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXDuplicateReport extends IPersistenceEntity<LcmDuplicateReportKey> {

  // Report numbers are drawn from BSI_X_DUPLICATE_REPORT_NR_SEQ by the custom sequence generator,
  // which receives a start value of 1000000 and an increment of 1.
  @Id
  @Column(
      name = "DUPLICATE_REPORT_NR",
      nullable = false)
  @GeneratedValue(
      generator = "DomainKeySequence",
      strategy = GenerationType.SEQUENCE)
  @GenericGenerator(
      name = "DomainKeySequence",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_X_DUPLICATE_REPORT_NR_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "1000000"),
          @Parameter(
              name = "increment_size",
              value = "1")},
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator")
  LcmDuplicateReportKey getKey();

  void setKey(LcmDuplicateReportKey key);

  // Two required columns hold the external join key, with typeId in EXT_JOIN_TYPE_UID and key0 in
  // EXT_JOIN_NR, the same pairing as in the quadrant history table. Index BSI_X_DUPLICATE_REPORTX3
  // lists the columns in that same order.
  @Type(type = "DynamicDomainRootKey")
  @Columns(
      columns = {@Column(
          name = "EXT_JOIN_TYPE_UID",
          nullable = false), @Column(
          name = "EXT_JOIN_NR",
          nullable = false)})
  @ColumnPropertyNames(
      value = {"typeId", "key0"})
  ILcmExtJoinKey getExtJoinKey();

  void setExtJoinKey(ILcmExtJoinKey externalJoinKey);

  @Column(
      name = "EVT_INSERT",
      nullable = false)
  Date getEvtInsert();

  void setEvtInsert(Date eventInsert);

  // Current and target join numbers are primitive longs in required columns, and only the target
  // has an index.
  @Column(
      name = "CURRENT_JOIN_NR",
      nullable = false)
  long getCurrentJoinNr();

  void setCurrentJoinNr(long currentJoinNr);

  @Column(
      name = "TARGET_JOIN_NR",
      nullable = false)
  long getTargetJoinNr();

  void setTargetJoinNr(long targetJoinNr);

  // The default status is declared twice, once as the Java constant of the open code and once as a
  // number for the SQL default, so both must denote the same code.
  @MetaDefaultValue(
      java = "ch.local.crm.shared.live.correction.report.LcmDuplicateStatusCodeType.OpenCode.UID",
      sql = "115564")
  @Type(type = "Uid_113634")
  @Column(
      name = "STATUS_UID",
      nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // The boolean is stored as a one-digit integer column with no decimal places.
  @Column(
      name = "IS_MANUAL_MATCH",
      nullable = false,
      precision = 1,
      scale = 0)
  boolean isManualMatch();

  void setManualMatch(boolean manualMatch);

}
