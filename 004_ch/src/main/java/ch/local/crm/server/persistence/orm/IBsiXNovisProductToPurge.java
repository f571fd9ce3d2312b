/*
 * Maps BSI_X_NOVIS_PRODUCT_TO_PURGE, where each row pairs a purge action number with an initial
 * product number under a composite key. No generator is declared, so the caller must supply that
 * key before persisting. The action column is the id column of the purge action entity, and it
 * uses the same key type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisProductToPurgeKey;
import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_NOVIS_PRODUCT_TO_PURGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)

public interface IBsiXNovisProductToPurge extends IPersistenceEntity<LcmNovisProductToPurgeKey> {

  // @formatter:off



  @Id
  @Columns(columns = {
      @Column(name = "PURGE_ENTRY_ACTION_NR", nullable = false),
      @Column(name = "INITIAL_PRODUCT_NO", nullable = false)
  })
  public LcmNovisProductToPurgeKey getCompositeKey();

  /**
   * Setting the composite key is the only way to write either column. The two getters below map
   * the same columns read-only and have no setters.
   */
  public void setCompositeKey(LcmNovisProductToPurgeKey compositeKey);

  /**
   * insertable and updatable are false because the composite key already writes these columns, and
   * JPA does not accept two writable mappings of one column.
   */
  @Column(name = "PURGE_ENTRY_ACTION_NR", nullable = false, insertable = false, updatable = false)
  public LcmNovisPurgeProductActionKey getPurgeProductActionNr();
  /**
   * Reading the product number here returns the same value held in the composite key, without
   * unpacking it.
   */
  @Column(name = "INITIAL_PRODUCT_NO", nullable = false, insertable = false, updatable = false)
  public String getInitialProductNo();

  // @formatter:on


}
