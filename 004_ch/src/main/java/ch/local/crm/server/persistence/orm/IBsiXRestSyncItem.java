/*
 * Maps BSI_X_REST_SYNC_ITEM, one row per synchronised item. Each row has the item's key, a second
 * key in the ROOT_ITEM columns, the time of the last sync and a required status uid. Both keys are
 * two-column pairs of type id and key0 number, converted to IDomainRootKey through the
 * DynamicDomainRootKey Hibernate type. The id has no generator, so a caller must assign the key
 * before the row is persisted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Index X1 covers the root key pair, so every item sharing one root key can be found through the
 * index. X2 covers SYNC_STATUS_UID for selecting items by status.
 */
@Table(name = "BSI_X_REST_SYNC_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        name = "BSI_X_REST_SYNC_ITEMX1",
        columnNames = {"ROOT_ITEM_TYPE_ID", "ROOT_ITEM_KEY0_NR"}),
    @DatabaseIndex(
        name = "BSI_X_REST_SYNC_ITEMX2",
        columnNames = {"SYNC_STATUS_UID"})  
})
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class
)
public interface IBsiXRestSyncItem extends IPersistenceEntity<IDomainRootKey> {
  // ColumnPropertyNames pairs typeId with ITEM_TYPE_ID and key0 with ITEM_KEY0_NR in the listed
  // order. Both columns are non-null, so the key must carry both parts.
  @Id
  @Columns(
          columns = { 
              @Column(name = "ITEM_TYPE_ID", nullable = false),
              @Column(name = "ITEM_KEY0_NR", nullable = false)
          }
  )
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getKey();

  void setKey(IDomainRootKey key);
  
  // Mapped exactly like the id pair, but on the ROOT_ITEM columns, and both parts are required as
  // well.
  @Columns(
          columns = { 
              @Column(name = "ROOT_ITEM_TYPE_ID", nullable = false), 
              @Column(name = "ROOT_ITEM_KEY0_NR", nullable = false)  
          }
  )
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getRootItemKey();

  void setRootItemKey(IDomainRootKey rootItemKey);
  
  // Has no nullable=false, so the column may stay null, unlike the status below.
  @Column(name = "EVT_LAST_SYNC")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtLastSync();
  
  void setEvtLastSync(Date evtLastSync);
  
  @Type(type = "Uid_149628")
  @Column(name = "SYNC_STATUS_UID", nullable = false)
  Uid getSyncStatusUid();

  void setSyncStatusUid(Uid status);
}
