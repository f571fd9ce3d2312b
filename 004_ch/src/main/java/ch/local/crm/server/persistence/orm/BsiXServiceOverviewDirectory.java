/*
 * Maps a read-only view listing, for each service overview, the directories that its directory
 * locations belong to. The select starts from BSI_X_SERVICE_OVERV_DIR_LOC, the view behind
 * BsiXServiceOverviewDirectoryLocation, follows each location's directory_1_uid through the code
 * table to BSI_X_UC_DIRECTORY, and uses DISTINCT to fold several locations under one directory
 * into one row. The composite key identifies a row, and key and directoryUid expose the same two
 * columns again as plain properties.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmServiceOverviewDirectoryKey;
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
 * The joins are inner, so a location whose directory_1_uid has no code or no directory entry adds
 * no row, and an overview without any such location is absent from this view. The three select
 * items take their names from the columns list by position.
 */
@DatabaseView(sqlSelect = " SELECT DISTINCT "
    + "    dl.dtype, "
    + "     dl.service_overview_nr, "
    + "     ucd.directory_uid "
    + " FROM   bsi_x_service_overv_dir_loc dl "
    + " JOIN   bsi_x_uc_directory_location dluc ON dl.directory_location_uid = dluc.directory_location_uid "
    + " JOIN   bsi_uc uc ON dluc.directory_1_uid = uc.uc_uid "
    + " JOIN   bsi_x_uc_directory ucd ON ucd.directory_uid  = uc.uc_uid ",
    columns = {"DTYPE", "SERVICE_OVERVIEW_NR", "DIRECTORY_UID"})
@Immutable
@Table(name = "BSI_X_SERVICE_OVERV_DIR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXServiceOverviewDirectory extends AbstractPersistenceEntityWithCompositeKey<LcmServiceOverviewDirectoryKey> implements IBsiXServiceOverviewDirectory {
  
  private static final long serialVersionUID = 1L;

  // One overview can map to several directories, so SERVICE_OVERVIEW_NR and DIRECTORY_UID together
  // identify a row in this view.
  @Id
  @Columns(columns = {@Column(name = "SERVICE_OVERVIEW_NR", nullable = false), @Column(name = "DIRECTORY_UID", nullable = false)})
  @Override
  public LcmServiceOverviewDirectoryKey getCompositeKey() {
    return (LcmServiceOverviewDirectoryKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmServiceOverviewDirectoryKey key) {
    setPropertyImpl("compositeKey", key); 
  }

  // This column is already mapped by the composite key, so here it is neither insertable nor
  // updatable; the mapping only lets queries reach the overview part on its own.
  @Column(name = "SERVICE_OVERVIEW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmServiceOverviewKey getKey() {
    return (LcmServiceOverviewKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmServiceOverviewKey key) {
    setPropertyImpl("key", key); 
  }

  // ucd.directory_uid is a code of the directory code type 108523.
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(Uid directoryUid) {
    setPropertyImpl("directoryUid", directoryUid); 
  }
}
