/*
 * Maps the REST sync item entity onto table BSI_X_REST_SYNC_ITEM. Every accessor reads or writes a
 * named slot of the base class's property store through getPropertyImpl and setPropertyImpl. The
 * annotations on the getters tell the persistence layer which columns, types and indexes back each
 * property. The slot names used here match the constants in BsiXRestSyncItem_.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Index X1 serves lookups by root item and X2 serves lookups by sync status. The DTYPE integer
 * column with value 2000 marks rows of this class in the single-table hierarchy.
 */
@Table(name = "BSI_X_REST_SYNC_ITEM")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_REST_SYNC_ITEMX1", columnNames = {"ROOT_ITEM_TYPE_ID", "ROOT_ITEM_KEY0_NR"}),
    @DatabaseIndex(name = "BSI_X_REST_SYNC_ITEMX2", columnNames = {"SYNC_STATUS_UID"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXRestSyncItem extends AbstractPersistenceEntityWithCompositeKey<IDomainRootKey> implements IBsiXRestSyncItem {

  private static final long serialVersionUID = 1L;

  // The identity is a composite key spread over two non-null columns. ColumnPropertyNames pairs
  // them in order, so typeId goes to ITEM_TYPE_ID and key0 goes to ITEM_KEY0_NR.
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getKey() {
    // The cast relies on the "key" slot being filled only through setKey. Renaming the string on
    // one side alone breaks the pairing.
    return (IDomainRootKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(IDomainRootKey newKey) {
    setPropertyImpl("key", newKey);
  }

  @Column(name = "EVT_LAST_SYNC", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtLastSync() {
    return (Date) getPropertyImpl("evtLastSync");
  }

  @Override
  public void setEvtLastSync(Date newEvtLastSync) {
    setPropertyImpl("evtLastSync", newEvtLastSync);
  }

  // Stored in the same two-part form as the key, and covered by index X1.
  @Columns(columns = {
      @Column(name = "ROOT_ITEM_TYPE_ID", nullable = false),
      @Column(name = "ROOT_ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public IDomainRootKey getRootItemKey() {
    return (IDomainRootKey) getPropertyImpl("rootItemKey");
  }

  @Override
  public void setRootItemKey(IDomainRootKey newRootItemKey) {
    setPropertyImpl("rootItemKey", newRootItemKey);
  }

  // The status code must be present, since the column is non-null.
  @Type(type = "Uid_149628")
  @Column(name = "SYNC_STATUS_UID", nullable = false)
  @Override
  public Uid getSyncStatusUid() {
    return (Uid) getPropertyImpl("syncStatusUid");
  }

  @Override
  public void setSyncStatusUid(Uid newSyncStatusUid) {
    setPropertyImpl("syncStatusUid", newSyncStatusUid);
  }
}
