/*
 * Maps rows of BSI_X_COMPLEX_HISTORY to an entity with a single generated key. Each row records a
 * change of a given type at a point in time, between an old and a new complex number and an old
 * and a new join key. Every value is kept in the base class's property store under names matching
 * the BsiXComplexHistory_ constants.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmComplexHistoryKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Indexes are declared on both NEW_COMPLEX_NO and OLD_COMPLEX_NO. Rows of this class write 2000
 * into the integer DTYPE discriminator column.
 */
@Table(name = "BSI_X_COMPLEX_HISTORY")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_COMPLEX_HISTORYX1", columnNames = { "NEW_COMPLEX_NO" }), @DatabaseIndex(name = "BSI_X_COMPLEX_HISTORYX2", columnNames = { "OLD_COMPLEX_NO" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXComplexHistory extends AbstractPersistenceEntityWithSingleKey<LcmComplexHistoryKey> implements IBsiXComplexHistory {
  private static final long serialVersionUID = 1L;

  public BsiXComplexHistory() {
    super();
  }

  // The key is not meant to be set by callers on insert. It comes from the
  // DomainKeySequenceGenerator, configured with sequence BSI_SEQ, initial value 1000000000 and
  // increment size 1.
  @Id
  @Column(name = "COMPLEX_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmComplexHistoryKey getKey() {
    return (LcmComplexHistoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmComplexHistoryKey key) {
    setPropertyImpl("key", key);
  }

  // The column is NOT NULL, so a row cannot be stored without a change type. The custom Hibernate
  // type named here handles the conversion of Uid.
  @Type(type = "Uid_133324")
  @Column(name = "CHANGE_TYPE_UID", nullable = false)
  @Override
  public Uid getChangeTypeUid() {
    return (Uid) getPropertyImpl("changeTypeUid");
  }

  @Override
  public void setChangeTypeUid(Uid changeTypeUid) {
    setPropertyImpl("changeTypeUid", changeTypeUid);
  }

  // TIMESTAMP keeps date and time of day, unlike the date-only transaction date of
  // BsiXComplaintSolution. The column is nullable.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  // Both complex number columns allow up to 60 characters and may be null.
  @Column(name = "NEW_COMPLEX_NO", length = 60)
  @Override
  public String getNewComplexNo() {
    return (String) getPropertyImpl("newComplexNo");
  }

  @Override
  public void setNewComplexNo(String newComplexNo) {
    setPropertyImpl("newComplexNo", newComplexNo);
  }

  // One key value spans two NOT NULL columns, type uid then number. ColumnPropertyNames pairs them
  // in that order with its typeId and key0 components, which the BsiXComplexHistory_ paths
  // newJoinKey.typeId and newJoinKey.key0 address.
  @Columns(columns = { @Column(name = "NEW_JOIN_TYPE_UID", nullable = false), @Column(name = "NEW_JOIN_NR", nullable = false) })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getNewJoinKey() {
    return (IDomainRootKey) getPropertyImpl("newJoinKey");
  }

  @Override
  public void setNewJoinKey(IDomainRootKey newJoinKey) {
    setPropertyImpl("newJoinKey", newJoinKey);
  }

  @Column(name = "OLD_COMPLEX_NO", length = 60)
  @Override
  public String getOldComplexNo() {
    return (String) getPropertyImpl("oldComplexNo");
  }

  @Override
  public void setOldComplexNo(String oldComplexNo) {
    setPropertyImpl("oldComplexNo", oldComplexNo);
  }

  // Mapped like the new join key, but on the OLD_ columns. Because both column pairs are NOT NULL,
  // a row needs an old and a new join key to be stored.
  @Columns(columns = { @Column(name = "OLD_JOIN_TYPE_UID", nullable = false), @Column(name = "OLD_JOIN_NR", nullable = false) })
  @ColumnPropertyNames(value = { "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getOldJoinKey() {
    return (IDomainRootKey) getPropertyImpl("oldJoinKey");
  }

  @Override
  public void setOldJoinKey(IDomainRootKey oldJoinKey) {
    setPropertyImpl("oldJoinKey", oldJoinKey);
  }
}
