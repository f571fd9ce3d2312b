/*
 * Maps a budgeting period, keyed by a single Uid, with its start and end dates to the
 * BSI_X_UC_BUDGETING_PERIOD table in single-table inheritance under DTYPE 2000. Values are kept in
 * the base class property store under the names in BsiXUcBudgetingPeriod_. The same key column
 * also backs a many-to-one join to BsiUc, while the Java-side BsiUc is fetched by key through
 * JPA.get.
 */
package ch.local.crm.server.budgeting;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_BUDGETING_PERIOD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcBudgetingPeriod extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcBudgetingPeriod {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "BUDGETING_PERIOD_UID", nullable = false)
  @Type(type = "Uid_132817")
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiXUcBudgetingPeriod_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiXUcBudgetingPeriod_.key, key);
  }

  /**
   * TemporalType.DATE keeps only the calendar date, so any time of day in the Date is dropped when
   * it is persisted.
   */
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtEnd() {
    return (Date) getPropertyImpl(BsiXUcBudgetingPeriod_.evtEnd);
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl(BsiXUcBudgetingPeriod_.evtEnd, evtEnd);
  }

  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtStart() {
    return (Date) getPropertyImpl(BsiXUcBudgetingPeriod_.evtStart);
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl(BsiXUcBudgetingPeriod_.evtStart, evtStart);
  }

  /**
   * Not a mapped property: each call looks the BsiUc up by this entity's key, and returns null
   * while no key is set.
   */
  @Transient
  public BsiUc getBsiUc() {
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * The join reuses the key column against UC_UID and is read-only. The getter always returns
   * null, so Java code gets the BsiUc from getBsiUc, not from here.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUDGETING_PERIOD_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc joinUc) {
    // do not set joinUc
  }
}
