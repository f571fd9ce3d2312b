package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisModifyEntryKey;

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
 * Table name: BSI_X_NOVIS_MODIFY_ENTRY
 */
@Table(name="BSI_X_NOVIS_MODIFY_ENTRY")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=LcmBinds.class)
public interface IBsiXNovisModifyEntry extends IPersistenceEntity<LcmNovisModifyEntryKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="MODIFY_ENTRY_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisModifyEntryKey getKey();

  /*===== columns =====*/

  /**
   * table column ENTRY_NO<br>
   */
  @javax.persistence.Column(name="ENTRY_NO", length=60, nullable=false)
  String getEntryNo();

  /**
   * table column ENTRY_NO<br>
   */
  void setEntryNo(String value);

  /**
   * table column CUSTOMER_NO<br>
   */
  @javax.persistence.Column(name="CUSTOMER_NO", length=60, nullable=false)
  String getCustomerNo();

  /**
   * table column CUSTOMER_NO<br>
   */
  void setCustomerNo(String value);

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

  /**
   * table column URL<br>
   */
  @javax.persistence.Column(name="URL", length=4000, nullable=false)
  String getUrl();

  /**
   * table column URL<br>
   */
  void setUrl(String value);

  /**
   * table column TYPE<br>
   */
  @javax.persistence.Column(name="TYPE", length=60, nullable=true)
  String getType();

  /**
   * table column TYPE<br>
   */
  void setType(String value);
}
