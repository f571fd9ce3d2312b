/*
 * Maps BSI_X_NOVIS_SEND_LETTER_ACTION, one row per letter-sending action. Each row records a join
 * number, a letter type and a letter trigger, the acting user's name and display name, and a
 * creation timestamp. Every column is non-null. The key, drawn from the shared BSI_X_NOVIS_SEQ
 * sequence, and the timestamp are filled automatically; all five text fields must be set by the
 * caller.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisSendLetterActionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The same integer DTYPE value 2000 is used here as in the other Novis entities, but each maps its
 * own table, so the value only separates types within this table.
 */
@Table(name = "BSI_X_NOVIS_SEND_LETTER_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)

public interface IBsiXNovisSendLetterAction extends IPersistenceEntity<LcmNovisSendLetterActionKey> {

  // @formatter:off



  @Id
  @Column(name = "SEND_LETTER_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisSendLetterActionKey getKey();
  /**
   * Keys step by one in the shared sequence, so letter actions interleaved with other Novis
   * inserts get non-consecutive keys.
   */
  public void setKey(LcmNovisSendLetterActionKey key);

  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo();
  public void setJoinNo(String joinNo);

  /**
   * LETTER_TYPE_KEY and LETTER_TRIGGER_KEY are stored as strings of up to 60 characters, not as
   * key types, so no referenced row is checked by this mapping.
   */
  @Column(name = "LETTER_TYPE_KEY", length = 60, nullable = false)
  public String getLetterTypeKey();
  public void setLetterTypeKey(String letterTypeKey);

  @Column(name = "LETTER_TRIGGER_KEY", length = 60, nullable = false)
  public String getLetterTriggerKey();
  public void setLetterTriggerKey(String letterTriggerKey);

  /**
   * USERNAME is limited to 60 characters and DISPLAY_NAME to 250; both are required.
   */
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername();
  public void setUsername(String username);

  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  public String getDisplayName();
  public void setDisplayName(String displayName);

  /**
   * The creation time defaults to the current moment and keeps the time of day, since the column
   * is a TIMESTAMP.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate();
  public void setEvtCreate(Date evtCreate);

  // @formatter:on

}
