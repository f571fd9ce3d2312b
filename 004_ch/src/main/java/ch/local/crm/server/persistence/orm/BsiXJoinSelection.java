/*
 * Maps rows of BSI_X_JOIN_SELECTION, identified by a composite LcmJoinSelectionKey made of
 * selection number, interface uid and join number. The whole key is stored as one property,
 * "compositeKey", in the base entity's property store. Three read-only getters expose its parts as
 * separate columns so they can be read and queried individually. Their setters have no body, so
 * the parts change only through setCompositeKey. Rows share the table through the integer DTYPE
 * column, and this class uses 2000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.codetype.LcmJoinSelectionKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_JOIN_SELECTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXJoinSelection extends AbstractPersistenceEntityWithCompositeKey<LcmJoinSelectionKey>
    implements IBsiXJoinSelection {

  private static final long serialVersionUID = 1L;

  /**
   * SELECTION_NR, INTERFACE_UID and JOIN_NO are written through this key mapping; the part getters
   * below map the same columns again with insertable and updatable false, because JPA allows only
   * one writable mapping per column.
   */
  @Id
  @Columns(columns = {@Column(name = "SELECTION_NR", nullable = false),
                      @Column(name = "INTERFACE_UID", nullable = false),
                      @Column(name = "JOIN_NO", nullable = false)})
  @Override
  public LcmJoinSelectionKey getCompositeKey() {
    return (LcmJoinSelectionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmJoinSelectionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Returns null while no composite key is set; otherwise it returns the interface part of the
   * key, so it always agrees with getCompositeKey.
   */
  @Type(type = "Uid_108408")
  @Column(name = "INTERFACE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getInterfaceUid() {
    //composite key field for hibernate
    return (getCompositeKey() != null ? getCompositeKey().getInterfaceUid() : null);
  }

  /**
   * Has no body, so a value passed here is dropped; the interface uid changes only when a new
   * composite key is set.
   */
  private void setInterfaceUid(Uid interfaceUid) {
    //composite key field for hibernate
  }

  @Column(name = "JOIN_NO", length = 60, nullable = false, insertable = false, updatable = false)
  @Override
  public String getJoinNo() {
    //composite key field for hibernate
    return (getCompositeKey() != null ? getCompositeKey().getJoinNo() : null);
  }

  /**
   * Dropped like setInterfaceUid; the join number comes only from the composite key.
   */
  private void setJoinNo(String joinNo) {
    //composite key field for hibernate
  }

  /**
   * Null without a composite key, otherwise the key's selection part.
   */
  @Column(name = "SELECTION_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmSelectionKey getSelectionKey() {
    //composite key field for hibernate
    return (getCompositeKey() != null ? getCompositeKey().getSelectionKey() : null);
  }

  /**
   * Dropped; the selection key comes only from the composite key.
   */
  private void setSelectionKey(LcmSelectionKey selectionKey) {
    //composite key field for hibernate
  }

  /**
   * Mapped as DATE, so only the calendar day is stored, without the time of day.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATED")
  @Override
  public Date getEvtCreated() {
    return (Date) getPropertyImpl("evtCreated");
  }

  @Override
  public void setEvtCreated(Date evtCreated) {
    setPropertyImpl("evtCreated", evtCreated);
  }
}
