/*
 * Maps one row of BSI_X_NOVIS_PRODUCT_HISTORY as a JPA entity declared as an interface. Each row
 * links an action, given by a two-column typed key, to a product and a user, and records a purge
 * date and an action timestamp. The row key comes from the BSI_X_NOVIS_SEQ sequence, which every
 * other Novis entity in this package except the product-to-purge one also uses.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisProductActionHistoryKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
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
 * Single-table inheritance with an integer DTYPE column means every row written for this interface
 * carries the discriminator 2000, and rows are read back as this type by that value.
 */
@Table(name = "BSI_X_NOVIS_PRODUCT_HISTORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)

public interface IBsiXNovisProductActionHistory extends IPersistenceEntity<LcmNovisProductActionHistoryKey> {

  // @formatter:off



  @Id
  @Column(name = "NOVIS_PRODUCT_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisProductActionHistoryKey getKey();
  /**
   * The generator counts BSI_X_NOVIS_SEQ up by one. Other Novis entities draw from the same
   * sequence, so keys here can skip numbers: this table might get 41, a sector row 42, and this
   * table 43.
   */
  public void setKey(LcmNovisProductActionHistoryKey key);

  /**
   * The action reference spans two non-null columns that feed the typeId and key0 properties of
   * the DynamicDomainRootKey type, in the order listed. Because the getter returns the general
   * IDomainRootKey, the reference is not tied to one key class, but both parts must be present on
   * insert.
   */
  @Columns(columns = {
      @Column(name = "ACTION_TYPE_ID", nullable = false),
      @Column(name = "ACTION_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getActionKey();
  public void setActionKey(IDomainRootKey actionKey);

  /**
   * PRODUCT_NR and USER_NR leave nullable at its JPA default of true, so a history row may have
   * neither a product nor a user key.
   */
  @Column(name = "PRODUCT_NR")
  public LcmProductKey getProductKey();
  public void setProductKey(LcmProductKey productKey);

  /**
   * EVT_PURGE keeps only the calendar date. A default taken at 14:30 is stored as that day with no
   * time, while EVT_ACTION below keeps the full timestamp.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_PURGE", nullable = false)
  @Temporal(TemporalType.DATE)
  public Date getEvtPurge();
  public void setEvtPurge(Date evtPurge);

  @Column(name = "USER_NR")
  public UserKey getUserKey();
  public void setUserKey(UserKey userKey);

  /**
   * The user name is free text of up to 60 characters, stored next to the user key and, like it,
   * nullable.
   */
  @Column(name = "USERNAME", length = 60)
  public String getUsername();
  public void setUsername(String username);

  /**
   * EVT_ACTION is required, and its default is the current moment in both SQL and Java form, so a
   * row created without a value still gets one.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_ACTION", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtAction();
  public void setEvtAction(Date evtAction);

  // @formatter:on

}
