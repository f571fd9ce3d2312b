/*
 * Maps BSI_X_UC_COMPLAINT_CAUSE rows, each keyed by a complaint cause Uid and assigned a non-null
 * complaint category Uid. The same key is a UC_UID of BsiUc, which getBsiUc loads and the
 * read-only joinUc association joins.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_COMPLAINT_CAUSE")
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcComplaintCause extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcComplaintCause {

  private static final long serialVersionUID = 1L;

  /**
   * No generator is declared, so the key is assigned by the caller before the entity is saved.
   */
  @Override
  @Id
  @Type(
      type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(final Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(
      type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false)
  public Uid getComplaintCategoryUid() {
    return (Uid) getPropertyImpl("complaintCategoryUid");
  }

  @Override
  public void setComplaintCategoryUid(final Uid complaintCategoryUid) {
    setPropertyImpl("complaintCategoryUid", complaintCategoryUid);
  }

  /**
   * Not mapped; returns null without a lookup when no key is set, otherwise loads through JPA.get
   * the BsiUc whose id equals this key.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Joins COMPLAINT_CAUSE_UID to UC_UID without writing it, since the key already owns that
   * column; the getter returns null, so Java callers use getBsiUc.
   */
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPLAINT_CAUSE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  /**
   * Does nothing; no association value is kept.
   */
  private void setJoinUc(final BsiUc joinUc) {
  }
}
