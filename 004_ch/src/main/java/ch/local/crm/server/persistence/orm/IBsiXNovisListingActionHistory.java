/*
 * Maps listing action history rows of table BSI_X_NOVIS_LISTING_HISTORY as a JPA/Hibernate entity
 * interface with annotated getters and plain setters. Each row ties a required listing key and
 * connection address to an action. The action is a two-column DynamicDomainRootKey, where
 * ACTION_TYPE_ID feeds typeId and ACTION_NR feeds key0. The list type and the property adBanUid,
 * stored in column AD_STAR_UID, are optional code values, each read through its own Uid Hibernate
 * type. The user key and username are optional too, unlike in the invoice action history mapping.
 * Among these remaining columns, only the action timestamp is required; it defaults to sysdate or
 * a new Date.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.novis.LcmNovisListingActionHistoryKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * OR-Mapping interface.
 *
 * Table name: BSI_X_NOVIS_LISTING_HISTORY
 */
@Table(name="BSI_X_NOVIS_LISTING_HISTORY")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXNovisListingActionHistory extends IPersistenceEntity<LcmNovisListingActionHistoryKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="NOVIS_LISTING_A_HISTORY_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisListingActionHistoryKey getKey();

  /**
   * The mapping for NOVIS_LISTING_A_HISTORY_NR is declared on getKey, not here. New rows get their
   * key from BSI_X_NOVIS_SEQ through the DomainKeySequence generator, one value per row starting
   * at 1. The invoice history table and the other Novis tables draw from the same sequence. A
   * listing history key is therefore unique across these tables as long as all of them take keys
   * only from it, and consecutive listing history rows can differ by more than 1.
   */
  void setKey(LcmNovisListingActionHistoryKey key);

  /*===== columns =====*/

  /**
   * table column LISTING_NR<br>
   */
  @javax.persistence.Column(name="LISTING_NR", nullable=false)
  LcmListingKey getListingKey();

  /**
   * table column LISTING_NR<br>
   */
  void setListingKey(LcmListingKey key);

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
   * table column ACTION_TYPE_ID, ACTION_NR<br>
   */
  @Columns(columns={
    @Column(name="ACTION_TYPE_ID", nullable=false),
    @Column(name="ACTION_NR", nullable=false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  IDomainRootKey getActionKey();

  /**
   * table column ACTION_TYPE_ID, ACTION_NR<br>
   */
  void setActionKey(IDomainRootKey key);

  /**
   * table column LISTTYPE_UID<br>
   */
  @Type(type="Uid_109347")
  @javax.persistence.Column(name="LISTTYPE_UID", nullable=true)
  Uid getListTypeUid();

  /**
   * table column LISTTYPE_UID<br>
   */
  void setListTypeUid(Uid value);

  /**
   * table column AD_STAR_UID<br>
   */
  @Type(type="Uid_109360")
  @javax.persistence.Column(name="AD_STAR_UID", nullable=true)
  Uid getAdBanUid();

  /**
   * table column AD_STAR_UID<br>
   */
  void setAdBanUid(Uid value);

  /**
   * table column USER_NR<br>
   */
  @javax.persistence.Column(name="USER_NR", nullable=true)
  UserKey getUserKey();

  /**
   * table column USER_NR<br>
   */
  void setUserKey(UserKey value);

  /**
   * table column USERNAME<br>
   */
  @javax.persistence.Column(name="USERNAME", length=60, nullable=true)
  String getUsername();

  /**
   * table column USERNAME<br>
   */
  void setUsername(String value);

  /**
   * table column EVT_ACTION<br>
   * jdbc type timestamp, java.util.Date
   */
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()")
  @javax.persistence.Column(name="EVT_ACTION", nullable=false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtAction();

  /**
   * table column EVT_ACTION<br>
   * jdbc type timestamp, java.util.Date
   */
  void setEvtAction(Date value);
}
