/*
 * Maps one row of the purge-product action table to an entity whose column values live in the base
 * class's named property store. Each getter carries the column mapping and reads its value by a
 * string name that the paired setter writes under; these names match the constants in
 * BsiXNovisPurgeProductAction_. The constructor fills both non-null date columns, and the key is
 * assigned from a sequence on first save.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance: every row carries an integer DTYPE column, and instances of this class
 * are written and read with the value 2000.
 */
@Table(name = "BSI_X_NOVIS_PURGE_PROD_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisPurgeProductAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisPurgeProductActionKey> implements IBsiXNovisPurgeProductAction {

  private static final long serialVersionUID = 1L;

  /**
   * Stamps the creation and purge dates with the current time, so a new entity can be saved
   * without setting them; callers may overwrite either one afterwards.
   */
  public BsiXNovisPurgeProductAction() {
    setEvtCreate(new Date());
    setEvtPurge(new Date());
  }

  /**
   * Key values come from sequence BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1. The sector and
   * invoice action entities share this sequence, so keys in this table are unique but may skip
   * numbers.
   */
  @Override
  @Id
  @Column(name = "PURGE_ENTRY_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name",
              value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value",
              value = "1"),
          @Parameter(name = "increment_size",
              value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisPurgeProductActionKey getKey() {
    return (LcmNovisPurgeProductActionKey) this.getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisPurgeProductActionKey key) {
    this.setPropertyImpl("key", key);
  }

  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) this.getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    this.setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * Mapped as DATE, so only the calendar day is kept, and the time of day set by the constructor
   * is dropped on save.
   */
  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_PURGE", nullable = false)
  @Temporal(TemporalType.DATE)
  public Date getEvtPurge() {
    return (Date) this.getPropertyImpl("evtPurge");
  }

  @Override
  public void setEvtPurge(Date evtPurge) {
    this.setPropertyImpl("evtPurge", evtPurge);
  }

  /**
   * JOIN_NO and USERNAME are non-null and get no value in the constructor, so both must be set
   * before saving.
   */
  @Override
  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo() {
    return (String) this.getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String joinNo) {
    this.setPropertyImpl("joinNo", joinNo);
  }

  @Override
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername() {
    return (String) this.getPropertyImpl("username");
  }

  @Override
  public void setUsername(String username) {
    this.setPropertyImpl("username", username);
  }
}
