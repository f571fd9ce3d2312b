/*
 * Maps list type action rows of table BSI_X_NOVIS_LISTTYPE_ACTION as a JPA/Hibernate entity
 * interface, where each column has an annotated getter and a plain setter. Every column is
 * declared non-null, so a row needs all of the following: a join number and a list type key of up
 * to 60 characters, a connection address and display name of up to 250, a username of up to 60,
 * and a creation timestamp. The timestamp defaults to sysdate in SQL and to a new Date in Java.
 * The primary key is typed LcmNovisListTypeActionKey, the same key type that the action status
 * mapping uses for its ACTION_NR column.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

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
 * OR-Mapping interface.
 *
 * Table name: BSI_X_NOVIS_LISTTYPE_ACTION
 */
@Table(name="BSI_X_NOVIS_LISTTYPE_ACTION")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXNovisListTypeAction extends IPersistenceEntity<LcmNovisListTypeActionKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="LISTTYPE_ACTION_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisListTypeActionKey getKey();

  /**
   * This is the unannotated counterpart of getKey. The LISTTYPE_ACTION_NR value comes from the
   * DomainKeySequence generator on BSI_X_NOVIS_SEQ, one value per insert from 1 upward, and that
   * sequence is shared with the other Novis tables here. Action status rows refer to list type
   * actions by this key type in their ACTION_NR column.
   */
  void setKey(LcmNovisListTypeActionKey key);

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
   * table column CONNECTION_ADDRESS<br>
   */
  @javax.persistence.Column(name="CONNECTION_ADDRESS", length=250, nullable=false)
  String getConnectionAddress();

  /**
   * table column CONNECTION_ADDRESS<br>
   */
  void setConnectionAddress(String value);

  /**
   * table column LISTTYPE_KEY<br>
   */
  @javax.persistence.Column(name="LISTTYPE_KEY", length=60, nullable=false)
  String getListTypeKey();

  /**
   * table column LISTTYPE_KEY<br>
   */
  void setListTypeKey(String value);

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
