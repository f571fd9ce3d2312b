/*
 * Keeps a history of customer quadrant codes in BSI_X_CUST_QUAD_HISTORY. Each row records a
 * quadrant Uid for an external join key over a validity period from EVT_VALID_FROM to an optional
 * EVT_VALID_TO. Unlike the quadrant table, the key is a generated sequence number and every
 * property has a setter, so rows are created and changed through this mapping. Three indexes cover
 * the join key and each end of the period.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantHistoryKey;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(
    name = "BSI_X_CUST_QUAD_HISTORY")
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    discriminatorType = DiscriminatorType.INTEGER,
    name = "DTYPE")
@DiscriminatorValue("2000")
@DatabaseIndexes(
    indexes = {
        @DatabaseIndex(
            columnNames = {"EXT_JOIN_NR", "EXT_JOIN_TYPE_UID"},
            name = "BSI_X_CUST_QUAD_HISTORY_IDX1"),
        @DatabaseIndex(
            columnNames = {"EVT_VALID_FROM"},
            name = "BSI_X_CUST_QUAD_HISTORY_IDX2"),
        @DatabaseIndex(
            columnNames = {"EVT_VALID_TO"},
            name = "BSI_X_CUST_QUAD_HISTORY_IDX3")})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXCustomerQuadrantHistory extends IPersistenceEntity<LcmCustomerQuadrantHistoryKey> {

  // The key is taken from BSI_X_CUST_QUAD_HISTORY_ID_SEQ by the custom DomainKeySequenceGenerator,
  // which receives a start value of 10000 and an increment of 1 as parameters.
  @Id
  @Column(
      name = "CUST_QUAD_HISTORY_NR",
      nullable = false)
  @GeneratedValue(
      generator = "DomainKeySequence",
      strategy = GenerationType.SEQUENCE)
  @GenericGenerator(
      name = "DomainKeySequence",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_X_CUST_QUAD_HISTORY_ID_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "10000"),
          @Parameter(
              name = "increment_size",
              value = "1")},
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator")
  LcmCustomerQuadrantHistoryKey getKey();

  void setKey(LcmCustomerQuadrantHistoryKey key);

  // The external join key spans two required columns that are read and written by the
  // DynamicDomainRootKey type. @ColumnPropertyNames pairs the properties with the columns in
  // order, so typeId goes to EXT_JOIN_TYPE_UID and key0 to EXT_JOIN_NR. The first index lists
  // these columns in the reverse order, number before type.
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

  void setExtJoinKey(ILcmExtJoinKey extJoinKey);

  // Start of validity is required, and TemporalType.DATE stores only the calendar date, so any
  // time of day on the Date passed in is dropped.
  @Column(
      name = "EVT_VALID_FROM",
      nullable = false)
  @Temporal(TemporalType.DATE)
  Date getEvtValidFrom();

  void setEvtValidFrom(Date evtValidFrom);

  // End of validity may be null, and it has its own index like the start date, so either bound can
  // be filtered on.
  @Column(
      name = "EVT_VALID_TO")
  @Temporal(TemporalType.DATE)
  Date getEvtValidTo();

  void setEvtValidTo(Date evtValidTo);

  // Uses the same custom Uid type and the same column name as the quadrant table.
  @Type(type = "Uid_130979")
  @Column(
      name = "CUSTOMER_QUADRANT_UID",
      nullable = false)
  Uid getCustomerQuadrantUid();

  void setCustomerQuadrantUid(Uid xCustomerQuadrantUid);

}
