/*
 * Maps letter channel action rows of table BSI_X_NOVIS_LETTER_CHAN_ACTION as a JPA/Hibernate
 * entity interface, with mapping annotations on each getter and a matching setter for each column.
 * Each row holds a join number, optional email and fax addresses of up to 250 characters, a
 * required letter channel string with no declared length, the username and display name, and a
 * creation timestamp. The timestamp's declared default is sysdate in SQL and a new Date in Java.
 * Unlike the action status and list type mappings, it names LcmBinds rather than CoreBinds as its
 * binds class. Its rows carry 2000 in the DTYPE discriminator.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisLetterChannelActionKey;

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
 * OR-Mapping interface.
 *
 * Table name: BSI_X_NOVIS_LETTER_CHAN_ACTION
 */
@Table(name="BSI_X_NOVIS_LETTER_CHAN_ACTION")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=LcmBinds.class)
public interface IBsiXNovisLetterChannelAction extends IPersistenceEntity<LcmNovisLetterChannelActionKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="LETTER_CHANNEL_ACTION_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisLetterChannelActionKey getKey();

  /**
   * The key mapping is declared on getKey, and this setter adds none. The generator assigns the
   * value on persist from BSI_X_NOVIS_SEQ, starting at 1 with step 1. Because the other Novis
   * tables draw from that same sequence, keys within this table rise but skip values. For example,
   * this table can get 3 and then 8 when four rows were inserted into sibling tables in between.
   */
  void setKey(LcmNovisLetterChannelActionKey key);

  /*===== columns =====*/

  /**
   * table column JOIN_NO<br>
   */
  @javax.persistence.Column(name="JOIN_NO", length=60, nullable=false)
  String getJoinNo();

  /**
   * table column JOIN_NO<br>
   */
  void setJoinNo(String value);

  /**
   * table column EMAIL_ADDRESS<br>
   */
  @javax.persistence.Column(name="EMAIL_ADDRESS", length=250, nullable=true)
  String getEmailAddress();

  /**
   * table column EMAIL_ADDRESS<br>
   */
  void setEmailAddress(String value);

  /**
   * table column FAX_ADDRESS<br>
   */
  @javax.persistence.Column(name="FAX_ADDRESS", length=250, nullable=true)
  String getFaxAddress();

  /**
   * table column FAX_ADDRESS<br>
   */
  void setFaxAddress(String value);

  /**
   * table column LETTERCHANNEL<br>
   */
  @javax.persistence.Column(name="LETTERCHANNEL", nullable=false)
  String getLetterChannel();

  /**
   * table column LETTERCHANNEL<br>
   */
  void setLetterChannel(String value);

  /**
   * table column USERNAME<br>
   */
  @javax.persistence.Column(name="USERNAME", length=60, nullable=false)
  String getUsername();

  /**
   * table column USERNAME<br>
   */
  void setUsername(String value);

  /**
   * table column DISPLAY_NAME<br>
   */
  @javax.persistence.Column(name="DISPLAY_NAME", length=250, nullable=false)
  String getDisplayName();

  /**
   * table column DISPLAY_NAME<br>
   */
  void setDisplayName(String value);

  /**
   * table column EVT_CREATE<br>
   * jdbc type timestamp, java.util.Date
   */
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()")
  @javax.persistence.Column(name="EVT_CREATE", nullable=false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  /**
   * table column EVT_CREATE<br>
   * jdbc type timestamp, java.util.Date
   */
  void setEvtCreate(Date value);
}
