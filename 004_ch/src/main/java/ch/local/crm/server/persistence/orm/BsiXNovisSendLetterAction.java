/*
 * Maps one row of BSI_X_NOVIS_SEND_LETTER_ACTION to a persistence entity whose values live in the
 * inherited property store, keyed by the name constants of BsiXNovisSendLetterAction_. Each getter
 * casts what getPropertyImpl returns for its constant, and each setter passes the value to
 * setPropertyImpl under that same constant, so a getter and its setter must name the same
 * constant. Because @Id sits on a getter, JPA uses property access and reads and writes every
 * column through these accessors.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisSendLetterActionKey;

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
 * Single-table inheritance keeps any subclass rows in this same table, told apart by the integer
 * DTYPE column, and rows of this class carry 2000.
 */
@Table(name = "BSI_X_NOVIS_SEND_LETTER_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisSendLetterAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisSendLetterActionKey> implements IBsiXNovisSendLetterAction {

  private static final long serialVersionUID = 1L;

  /**
   * Fills the non-nullable EVT_CREATE with the construction time, so an entity persisted without a
   * call to setEvtCreate still meets the NOT NULL column.
   */
  public BsiXNovisSendLetterAction() {
    setEvtCreate(new Date());
  }

  /**
   * The key comes from the DomainKeySequence generator, which draws from the sequence
   * BSI_X_NOVIS_SEQ starting at 1 and stepping by 1. BsiXNovisUpdEntryOverview names the same
   * sequence, so both entities take their keys from one numbering.
   */
  @Override
  @Id
  @Column(name = "SEND_LETTER_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisSendLetterActionKey getKey() {
    return (LcmNovisSendLetterActionKey) getPropertyImpl(BsiXNovisSendLetterAction_.key);
  }

  @Override
  public void setKey(LcmNovisSendLetterActionKey key) {
    setPropertyImpl(BsiXNovisSendLetterAction_.key, key);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiXNovisSendLetterAction_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiXNovisSendLetterAction_.displayName, displayName);
  }

  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiXNovisSendLetterAction_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiXNovisSendLetterAction_.evtCreate, evtCreate);
  }

  @Override
  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo() {
    return (String) getPropertyImpl(BsiXNovisSendLetterAction_.joinNo);
  }

  @Override
  public void setJoinNo(String joinNo) {
    setPropertyImpl(BsiXNovisSendLetterAction_.joinNo, joinNo);
  }

  @Override
  @Column(name = "LETTER_TRIGGER_KEY", length = 60, nullable = false)
  public String getLetterTriggerKey() {
    return (String) getPropertyImpl(BsiXNovisSendLetterAction_.letterTriggerKey);
  }

  @Override
  public void setLetterTriggerKey(String letterTriggerKey) {
    setPropertyImpl(BsiXNovisSendLetterAction_.letterTriggerKey, letterTriggerKey);
  }

  @Override
  @Column(name = "LETTER_TYPE_KEY", length = 60, nullable = false)
  public String getLetterTypeKey() {
    return (String) getPropertyImpl(BsiXNovisSendLetterAction_.letterTypeKey);
  }

  @Override
  public void setLetterTypeKey(String letterTypeKey) {
    setPropertyImpl(BsiXNovisSendLetterAction_.letterTypeKey, letterTypeKey);
  }

  @Override
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername() {
    return (String) getPropertyImpl(BsiXNovisSendLetterAction_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiXNovisSendLetterAction_.username, username);
  }

}
