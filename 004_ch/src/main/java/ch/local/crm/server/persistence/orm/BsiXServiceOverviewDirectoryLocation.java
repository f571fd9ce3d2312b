/*
 * Maps a read-only view that turns the named directory-location entries in
 * BSI_X_NOVIS_DIRECTORY_LOC into location code uids for each service overview. The select keeps
 * entries of item type 129221, looks up the active code of type 108577 whose EXT_KEY equals
 * DIRECTORY_LOCATION_NAME, and exposes ITEM_KEY0_NR and UC_UID as SERVICE_OVERVIEW_NR and
 * DIRECTORY_LOCATION_UID. BsiXServiceOverview and BsiXServiceOverviewDirectory both read this view
 * through its table name BSI_X_SERVICE_OVERV_DIR_LOC.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmServiceOverviewDirectoryLocationKey;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * A name with no active code of that type is dropped by the inner join, and a name matching
 * several active codes yields one row per code.
 */
@DatabaseView(sqlSelect = " SELECT NDL.DTYPE, " + //
    "        NDL.ITEM_KEY0_NR, " + //
    "         UC.UC_UID " + 
    "  FROM   BSI_X_NOVIS_DIRECTORY_LOC NDL " +
    " JOIN   BSI_UC UC " +
    "        ON   UC.EXT_KEY = NDL.DIRECTORY_LOCATION_NAME " + 
    "        AND  UC.IS_ACTIVE = 1 " + 
    "        AND  UC.CODE_TYPE = 108577" +
    " WHERE  NDL.ITEM_TYPE_ID = 129221",  
    columns = {"DTYPE", "SERVICE_OVERVIEW_NR", "DIRECTORY_LOCATION_UID"})
@Immutable
@Table(name = "BSI_X_SERVICE_OVERV_DIR_LOC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXServiceOverviewDirectoryLocation extends AbstractPersistenceEntityWithCompositeKey<LcmServiceOverviewDirectoryLocationKey> implements IBsiXServiceOverviewDirectoryLocation {
  
  private static final long serialVersionUID = 1L;

  // ITEM_KEY0_NR is exposed as SERVICE_OVERVIEW_NR, and one overview can list several locations,
  // so the overview and the location together identify a row.
  @Id
  @Columns(columns = {@Column(name = "SERVICE_OVERVIEW_NR", nullable = false), @Column(name = "DIRECTORY_LOCATION_UID", nullable = false)})
  @Override
  public LcmServiceOverviewDirectoryLocationKey getCompositeKey() {
    return (LcmServiceOverviewDirectoryLocationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmServiceOverviewDirectoryLocationKey key) {
    setPropertyImpl("compositeKey", key); 
  }

  // This repeats the overview part of the composite key, so it is neither insertable nor
  // updatable; it lets queries filter by overview alone.
  @Column(name = "SERVICE_OVERVIEW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmServiceOverviewKey getKey() {
    return (LcmServiceOverviewKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmServiceOverviewKey key) {
    setPropertyImpl("key", key); 
  }

  // Uid_108577 reads the uid as a code of the same type the select filters on.
  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getDirectoryLocationUid() {
    return (Uid) getPropertyImpl("directoryLocationUid");
  }

  @Override
  public void setDirectoryLocationUid(Uid directoryLocationUid) {
    setPropertyImpl("directoryLocationUid", directoryLocationUid); 
  }
}
