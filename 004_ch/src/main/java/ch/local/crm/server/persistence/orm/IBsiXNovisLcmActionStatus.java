package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisLcmActionStatusKey;
import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Type;

/**
 * OR-Mapping interface.
 *
 * Table name: BSI_X_NOVIS_LCM_ACTION_STATUS
 */
@Table(name="BSI_X_NOVIS_LCM_ACTION_STATUS")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXNovisLcmActionStatus extends IPersistenceEntity<LcmNovisLcmActionStatusKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="LCM_ACTION_STATUS_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisLcmActionStatusKey getKey();

  /*===== columns =====*/

  /**
   * table column ACTION_NR<br>
   */
  @javax.persistence.Column(name="ACTION_NR", nullable=false)
  LcmNovisListTypeActionKey getActionNr();

  /**
   * table column ORDER_NO<br>
   */
  @javax.persistence.Column(name="ORDER_NO", length=60, nullable=true)
  String getOrderNo();

  /**
   * table column EVT_STATUS<br>
   * jdbc type timestamp, java.util.Date
   */
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()")
  @javax.persistence.Column(name="EVT_STATUS", nullable=false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStatus();

  /**
   * table column NOVIS_TYPE<br>
   */
  @javax.persistence.Column(name="NOVIS_TYPE", length=60, nullable=false)
  String getNovisType();

  /**
   * table column STATUS_UID<br>
   */
  @Type(type="Uid_129669")
  @javax.persistence.Column(name="STATUS_UID", nullable=false)
  Uid getStatusUid();

  /**
   * table column MESSAGE<br>
   */
  @javax.persistence.Column(name="MESSAGE", length=4000, nullable=true)
  String getMessage();
}
