/*
 * Maps the selection entity onto table BSI_X_SELECTION, with each property held in the base
 * class's named property store. Its key is generated from sequence BSI_SEQ, the same sequence name
 * the lock candidate mapping uses, but this mapping sets the initial value to 1000000000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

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

@Table(name = "BSI_X_SELECTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXSelection extends AbstractPersistenceEntityWithSingleKey<LcmSelectionKey> implements IBsiXSelection {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "SELECTION_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      }
      )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmSelectionKey getKey() {
    return (LcmSelectionKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmSelectionKey newKey) {
    setPropertyImpl("key", newKey);
  }

  /**
   * One-digit column holding the non-null flag.
   */
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  @Override
  public boolean isActive() {
    // An unset slot reads as false instead of failing on unboxing, so a fresh entity reports
    // inactive until setActive is called.
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setActive(boolean newActive) {
    // The primitive is autoboxed, so after this call the slot holds a non-null value.
    setPropertyImpl("active", newActive);
  }

  /**
   * Required, and at most 60 characters long in the column.
   */
  @Column(name = "CODE_NAME", nullable = false, length = 60)
  @Override
  public String getCodeName() {
    return (String) getPropertyImpl("codeName");
  }

  @Override
  public void setCodeName(String newCodeName) {
    setPropertyImpl("codeName", newCodeName);
  }

  /**
   * The DATE mapping drops the time of day, and the column may be null.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATED", nullable = true)
  @Override
  public Date getEvtCreated() {
    return (Date) getPropertyImpl("evtCreated");
  }

  @Override
  public void setEvtCreated(Date newEvtCreated) {
    setPropertyImpl("evtCreated", newEvtCreated);
  }
}
