/*
 * Maps invoice action history rows of table BSI_X_NOVIS_INVOICE_HISTORY as a JPA/Hibernate entity
 * interface whose mapping annotations sit on the getters, each paired with a plain setter. Two
 * properties, the action key and the customer join key, each span two columns through the
 * DynamicDomainRootKey type, with @ColumnPropertyNames pairing the first column with typeId and
 * the second with key0 (for example ACTION_TYPE_ID to typeId, ACTION_NR to key0). Every column is
 * required except EVT_EXPIRATION, a date without time, and ACTION_VALUE, a Boolean stored in a
 * one-digit number. Rows of this type carry 2000 in the integer DTYPE discriminator column of the
 * single-table hierarchy.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKey;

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
 * Table name: BSI_X_NOVIS_INVOICE_HISTORY
 */
@Table(name="BSI_X_NOVIS_INVOICE_HISTORY")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXNovisInvoiceActionHistory extends IPersistenceEntity<LcmNovisInvoiceActionHistoryKey> {

  /**
   * Primary Key
   */
  @Override
  @Id
  @Column(name="NOVIS_INVOICE_HISTORY_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ") //
		, @Parameter(name = "initial_value", value = "1") //
		, @Parameter(name = "increment_size", value = "1") //
})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  LcmNovisInvoiceActionHistoryKey getKey();

  /**
   * This setter has no annotations of its own, so the key mapping is read from getKey. When a new
   * row is persisted, the DomainKeySequence generator assigns the key from database sequence
   * BSI_X_NOVIS_SEQ, starting at 1 and fetching one value per row. The other Novis mapping
   * interfaces here use the same sequence name, so a number drawn for one table is missing from
   * the others. For example, if an invoice history row gets 5 and a listing history row then gets
   * 6, the next invoice history row gets 7 or higher.
   */
  void setKey(LcmNovisInvoiceActionHistoryKey key);

  /*===== columns =====*/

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
   * table column JOIN_TYPE_UID, JOIN_NR<br>
   */
  @Columns(columns={
    @Column(name="JOIN_TYPE_UID", nullable=false),
    @Column(name="JOIN_NR", nullable=false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  IDomainRootKey getCustomerJoinKey();

  /**
   * table column JOIN_TYPE_UID, JOIN_NR<br>
   */
  void setCustomerJoinKey(IDomainRootKey key);

  /**
   * table column INVOICE_NR<br>
   */
  @javax.persistence.Column(name="INVOICE_NR", nullable=false)
  LcmInvoiceKey getInvoiceKey();

  /**
   * table column INVOICE_NR<br>
   */
  void setInvoiceKey(LcmInvoiceKey key);

  /**
   * table column OVERDUE_BLOCK_REASON_UID<br>
   */
  @Type(type="Uid_121671")
  @javax.persistence.Column(name="OVERDUE_BLOCK_REASON_UID", nullable=false)
  Uid getOverdueBlockReasonUid();

  /**
   * table column OVERDUE_BLOCK_REASON_UID<br>
   */
  void setOverdueBlockReasonUid(Uid value);

  /**
   * table column USER_NR<br>
   */
  @javax.persistence.Column(name="USER_NR", nullable=false)
  UserKey getUserKey();

  /**
   * table column USER_NR<br>
   */
  void setUserKey(UserKey value);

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
   * table column EVT_EXPIRATION<br>
   * jdbc type date, java.util.Date
   */
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()")
  @javax.persistence.Column(name="EVT_EXPIRATION", nullable=true)
  @Temporal(TemporalType.DATE)
  Date getEvtExpiration();

  /**
   * table column EVT_EXPIRATION<br>
   * jdbc type date, java.util.Date
   */
  void setEvtExpiration(Date value);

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

  /**
   * table column ACTION_VALUE<br>
   * jdbc type number, Boolean
   */
  @javax.persistence.Column(name="ACTION_VALUE", nullable=true, precision=1, scale=0)
  Boolean getActionValue();

  /**
   * table column ACTION_VALUE<br>
   * jdbc type number, Boolean
   */
  void setActionValue(Boolean value);
}
