/*
 * Stores history entries for the customer quadrant in BSI_X_CUST_QUAD_HISTORY, in rows whose DTYPE
 * is 2000. Each entry holds a quadrant Uid, a validity period from EVT_VALID_FROM to an optional
 * EVT_VALID_TO, and a join key spread over two columns. Unlike the quadrant entity, its key is a
 * single column filled from a database sequence, and all other properties are read and written
 * through the generic property store under their own names.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.legalentity.LcmCustomerQuadrantHistoryKey;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * IDX1 covers the two join-key columns together, while each validity date gets its own index.
 */
@Table(name = "BSI_X_CUST_QUAD_HISTORY")
@DatabaseIndexes(indexes = {
        @DatabaseIndex(name = "BSI_X_CUST_QUAD_HISTORY_IDX1", columnNames = {"EXT_JOIN_NR", "EXT_JOIN_TYPE_UID"}),
        @DatabaseIndex(name = "BSI_X_CUST_QUAD_HISTORY_IDX2", columnNames = {"EVT_VALID_FROM"}),
        @DatabaseIndex(name = "BSI_X_CUST_QUAD_HISTORY_IDX3", columnNames = {"EVT_VALID_TO"})
}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXCustomerQuadrantHistory extends AbstractPersistenceEntityWithCompositeKey<LcmCustomerQuadrantHistoryKey> implements IBsiXCustomerQuadrantHistory {
  private static final long serialVersionUID = 1L;

  public BsiXCustomerQuadrantHistory() {
  }

  // New keys come from the sequence BSI_X_CUST_QUAD_HISTORY_ID_SEQ through the named generator
  // class. Its parameters ask for a start value of 10000 and a step of 1, so consecutive inserts
  // would receive 10000, 10001 and so on if the generator applies them as given.
  @Override
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_CUST_QUAD_HISTORY_ID_SEQ"),
          @Parameter(name = "initial_value", value = "10000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  @Column(name = "CUST_QUAD_HISTORY_NR", nullable = false)
  public LcmCustomerQuadrantHistoryKey getKey() {
    return (LcmCustomerQuadrantHistoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCustomerQuadrantHistoryKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_130979")
  @Column(name = "CUSTOMER_QUADRANT_UID", nullable = false)
  public Uid getCustomerQuadrantUid() {
    return (Uid) getPropertyImpl("customerQuadrantUid");
  }

  @Override
  public void setCustomerQuadrantUid(Uid uid) {
    setPropertyImpl("customerQuadrantUid", uid);
  }

  // TemporalType.DATE maps to a SQL DATE, so only the calendar day is kept and the time of day is
  // lost on storing.
  @Override
  @Column(name = "EVT_VALID_FROM", nullable = false)
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtValidFrom() {
    return (java.util.Date) getPropertyImpl("evtValidFrom");
  }

  @Override
  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl("evtValidFrom", evtValidFrom);
  }

  // Unlike EVT_VALID_FROM, this column may be null, so callers must handle a null end date.
  @Override
  @Column(name = "EVT_VALID_TO")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtValidTo() {
    return (java.util.Date) getPropertyImpl("evtValidTo");
  }

  @Override
  public void setEvtValidTo(Date evtValidTo) {
    setPropertyImpl("evtValidTo", evtValidTo);
  }

  // One key object spans two columns through the custom type DynamicDomainRootKey.
  // ColumnPropertyNames lists typeId and key0 in the same order as the columns, pairing
  // EXT_JOIN_TYPE_UID with typeId and EXT_JOIN_NR with key0. Reordering one list without the other
  // would swap the pairing. These names are the ones the metamodel constants extJoinKey.typeId and
  // extJoinKey.key0 use.
  @Override
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getExtJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl("extJoinKey");
  }

  @Override
  public void setExtJoinKey(ILcmExtJoinKey key) {
    setPropertyImpl("extJoinKey", key);
  }
}
