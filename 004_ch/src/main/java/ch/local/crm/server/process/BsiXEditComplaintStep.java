/*
 * JPA entity for rows of BSI_X_EDIT_COMPLAINT_STEP. It uses single-table inheritance and is told
 * apart by the integer discriminator 2000 in DTYPE. Each getter reads, and each setter writes, the
 * inherited property store, using the property-name constants from BsiXEditComplaintStep_. A
 * getter and its setter therefore share one slot in that store. The mapping annotations repeat
 * those on IBsiXEditComplaintStep, which this class implements.
 */
package ch.local.crm.server.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_X_EDIT_COMPLAINT_STEP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class BsiXEditComplaintStep extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXEditComplaintStep {
  private static final long serialVersionUID = 1L;

  public BsiXEditComplaintStep() {
  }

  @Id
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false)
  @Override
  public Uid getKey() {
    // The cast holds because setKey only accepts Uid values for this property name.
    return (Uid) getPropertyImpl(BsiXEditComplaintStep_.key);
  }

  public void setKey(Uid key) {
    setPropertyImpl(BsiXEditComplaintStep_.key, key);
  }

  /**
   * This column has no nullable=false, so the getter can return null when no new complaint status
   * was recorded.
   */
  @Type(type = "Uid_108736")
  @Column(name = "X_NEW_COMPLAINT_STATUS_UID")
  @Override
  public Uid getNewLcmComplaintStatusUid() {
    return (Uid) getPropertyImpl(BsiXEditComplaintStep_.newLcmComplaintStatusUid);
  }

  /**
   * Writes to the same property slot that getNewLcmComplaintStatusUid reads.
   */
  public void setNewLcmComplaintStatusUid(Uid newLcmComplaintStatusUid) {
    setPropertyImpl(BsiXEditComplaintStep_.newLcmComplaintStatusUid, newLcmComplaintStatusUid);
  }
}
