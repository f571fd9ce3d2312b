/*
 * Maps one row of BSI_X_NOVIS_ACTION_STATUS to a JPA entity whose values are held in the base
 * class's property store, each read and written through getPropertyImpl/setPropertyImpl under its
 * property name. The key comes from the sequence shared with the other entities here, and the
 * constructor stamps the status time. getBsiListType loads the referenced list-type action by the
 * ACTION_NR value. A second, private mapping on the same column exists only as read-only join
 * metadata under the name joinListType.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisActionStatusKey;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * All rows of this table share one integer DTYPE column; rows mapped to this class carry 2000.
 */
@Table(name = "BSI_X_NOVIS_ACTION_STATUS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
@DatabaseIndexes({
    // Indexes NOVIS_TYPE, which is a nullable column.
    @DatabaseIndex(name = "BSI_X_NOVIS_ACTION_STATUSIDX1", columnNames = {
        "NOVIS_TYPE" })
})
public class BsiXNovisActionStatus extends AbstractPersistenceEntityWithSingleKey<LcmNovisActionStatusKey> implements IBsiXNovisActionStatus {

  private static final long serialVersionUID = 1L;

  // Fills EVT_STATUS with the creation time, so the NOT NULL column has a value even if no caller
  // sets it. This matches the Java side of @MetaDefaultValue.
  public BsiXNovisActionStatus() {
    setEvtStatus(new Date());
  }

  // Keys come from BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1. The other two entities here
  // draw from the same sequence, so a number appears in only one of these tables.
  @Override
  @Id
  @Column(name = "ACTION_STATUS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisActionStatusKey getKey() {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisActionStatusKey value) {
    setPropertyImpl("key", value);
  }

  // Required column, and the only one getBsiListType reads. The join mapping below cannot write
  // ACTION_NR, so this property alone sets it.
  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public LcmNovisListTypeActionKey getActionNr() {
    return getPropertyImpl("actionNr");
  }

  @Override
  public void setActionNr(LcmNovisListTypeActionKey value) {
    setPropertyImpl("actionNr", value);
  }

  // Optional, up to 60 characters. Its meaning lies outside this class.
  @Override
  @Column(name = "ERROR_KEY", length = 60)
  public String getErrorKey() {
    return getPropertyImpl("errorKey");
  }

  @Override
  public void setErrorKey(String value) {
    setPropertyImpl("errorKey", value);
  }

  @Override
  @Column(name = "EVT_STATUS", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  public Date getEvtStatus() {
    return getPropertyImpl("evtStatus");
  }

  @Override
  public void setEvtStatus(Date value) {
    setPropertyImpl("evtStatus", value);
  }

  @Override
  @Column(name = "EXT_ACTION_NR", nullable = false)
  public Long getExtActionNr() {
    return getPropertyImpl("extActionNr");
  }

  @Override
  public void setExtActionNr(Long value) {
    setPropertyImpl("extActionNr", value);
  }

  @Override
  @Column(name = "EXT_ORDER_NR", nullable = false)
  public Long getExtOrderNumber() {
    return getPropertyImpl("extOrderNumber");
  }

  @Override
  public void setExtOrderNumber(Long value) {
    setPropertyImpl("extOrderNumber", value);
  }

  @Override
  @Column(name = "NOVIS_TYPE", length = 60)
  public String getNovisType() {
    return getPropertyImpl("novisType");
  }

  @Override
  public void setNovisType(String value) {
    setPropertyImpl("novisType", value);
  }

  // Required, up to 60 characters, held as a plain string rather than a typed key.
  @Override
  @Column(name = "STATUS_KEY", nullable = false, length = 60)
  public String getStatusKey() {
    return getPropertyImpl("statusKey");
  }

  @Override
  public void setStatusKey(String value) {
    setPropertyImpl("statusKey", value);
  }

  // @Transient keeps this derived getter out of the column mapping. The entity is loaded on each
  // call and is not cached.
  @Transient
  public BsiXNovisListTypeAction getBsiListType() {
    // A fresh entity with no action number returns null without a lookup.
    if (getActionNr() == null) {
      return null;
    }
    return JPA.get(BsiXNovisListTypeAction.class, getActionNr());

  }

  // The getter always returns null and the setter drops its argument, so the related entity is
  // never held in Java. The mapping only declares the join on ACTION_NR to LISTTYPE_ACTION_NR.
  // insertable and updatable set to false keep it from writing the column that actionNr owns.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "LISTTYPE_ACTION_NR", insertable = false, updatable = false)
  private BsiXNovisListTypeAction getJoinListType() {
    return null;
  }
  // Left empty on purpose, because the association is read-only and has no state to keep.
  @SuppressWarnings("unused")
  private void setJoinListType(BsiXNovisListTypeAction value) {
  }
}
