/*
 * Maps BSI_X_NOVIS_PURGE_PROD_ACTION, one row per purge action. Each row holds a join number, the
 * acting user's name, a purge date and a creation timestamp. Its key comes from the shared
 * BSI_X_NOVIS_SEQ sequence, and product-to-purge rows carry this key type as the first part of
 * their composite key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;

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

@Table(name = "BSI_X_NOVIS_PURGE_PROD_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)

public interface IBsiXNovisPurgeProductAction extends IPersistenceEntity<LcmNovisPurgeProductActionKey> {

  // @formatter:off



  @Id
  @Column(name = "PURGE_ENTRY_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisPurgeProductActionKey getKey();
  /**
   * Keys count up by one, but the sequence is shared with the other Novis entities, so consecutive
   * purge actions may get keys such as 41 and 44.
   */
  public void setKey(LcmNovisPurgeProductActionKey key);

  /**
   * JOIN_NO and USERNAME are both required and declared 60 characters long. Unlike the product
   * history, no user key is stored here, only the name.
   */
  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo();
  public void setJoinNo(String joinNo);

  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername();
  public void setUsername(String username);

  /**
   * Both dates default to the current moment. EVT_PURGE is a DATE and keeps only the day, while
   * EVT_CREATE keeps the time, so a row created at 23:50 gets that day as its purge date and 23:50
   * as its creation time.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_PURGE", nullable = false)
  @Temporal(TemporalType.DATE)
  public Date getEvtPurge();
  public void setEvtPurge(Date evtPurge);

  /**
   * A caller can set EVT_PURGE to a later day than EVT_CREATE; nothing in this mapping ties the
   * two dates together.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate();
  public void setEvtCreate(Date evtCreate);

  // @formatter:on

}
