/*
 * Maps one row of table BSI_X_UC_PRECOMP_CUST_DATA_COL as a JPA entity. Every property is kept
 * through the inherited getPropertyImpl/setPropertyImpl under a string name that matches a
 * constant in BsiXUcPrecomputedCustomerDataColumn_. The row's key is the same UID as a use case
 * row's UC_UID. getBsiUc loads the owning BsiUc with that key, and the private joinUc accessors
 * give the mapping a many-to-one link without writing the key column twice.
 */
package ch.local.crm.server.precomputedcustomerdata;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * All classes in this hierarchy share one table, and the integer DTYPE value 2000 identifies rows
 * of this class, so a subclass needs a value of its own.
 */
@Table(name = "BSI_X_UC_PRECOMP_CUST_DATA_COL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcPrecomputedCustomerDataColumn extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcPrecomputedCustomerDataColumn {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_131795")
  @Id
  @Column(name = "PRECOMP_CUST_DATA_COL_UID", nullable = false)
  public Uid getKey() {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid value) {
    setPropertyImpl("key", value);
  }

  /**
   * Serialized form data is stored as a large object and marked for lazy loading, so reading a
   * row's status or path need not pull the blob.
   */
  @Override
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "COLUMN_FORM_DATA", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getColumnFormData() {
    return getPropertyImpl("columnFormData");
  }

  @Override
  public void setColumnFormData(byte[] value) {
    setPropertyImpl("columnFormData", value);
  }

  /**
   * Nullable, so a caller must check for null before unboxing the duration to a double.
   */
  @Override
  @Column(name = "LAST_DURATION", nullable = true)
  public Double getLastDuration() {
    return getPropertyImpl("lastDuration");
  }

  @Override
  public void setLastDuration(Double value) {
    setPropertyImpl("lastDuration", value);
  }

  /**
   * TIMESTAMP keeps both date and time of day, not just the date.
   */
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LAST_UPDATE", nullable = true)
  public Date getLastUpdate() {
    return getPropertyImpl("lastUpdate");
  }

  @Override
  public void setLastUpdate(Date value) {
    setPropertyImpl("lastUpdate", value);
  }

  /**
   * At most 4000 characters fit in the PATH column.
   */
  @Override
  @Column(name = "PATH", nullable = true, length = 4000)
  public String getPath() {
    return getPropertyImpl("path");
  }

  @Override
  public void setPath(String value) {
    setPropertyImpl("path", value);
  }

  /**
   * Unlike duration, update time and path, the status is declared not null, so a row cannot be
   * saved without one.
   */
  @Override
  @Type(type = "Uid_113887")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid value) {
    setPropertyImpl("statusUid", value);
  }

  /**
   * Not persisted: it resolves the use case whose UID equals this row's key, and returns null
   * without calling JPA.get while no key is assigned.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  // mapping-only join to the use case table; the value itself is never read
  @JoinColumn(name = "PRECOMP_CUST_DATA_COL_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  @ManyToOne()
  @ForeignKey(name = "none")
  private BsiUc getJoinUc() {
    return null;
  }

  /**
   * The empty setter pairs with getJoinUc so the property has both accessors; the join column is
   * neither insertable nor updatable, so there is nothing to store.
   */
  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc bsiUc) {
  }

}
