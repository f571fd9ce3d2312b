/*
 * Maps a read-only view that links each service overview number to the directory codes reached
 * through that overview's directory locations. The view's SELECT starts from
 * BSI_X_SERVICE_OVERV_DIR_LOC, which IBsiXServiceOverviewDirectoryLocation maps. It joins each
 * location UID to its location-to-directory row, then to the code row for directory_1_uid, and
 * then to the directory table. DISTINCT collapses an overview that reaches the same directory
 * through several locations into one row. The single-column getters read the same columns as the
 * composite key but never write them.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmServiceOverviewDirectoryKey;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
@Table(name = "BSI_X_SERVICE_OVERV_DIR")
@Immutable
@DatabaseView(columns = {"DTYPE", "SERVICE_OVERVIEW_NR", "DIRECTORY_UID"}, sqlSelect = " SELECT DISTINCT     dl.dtype, "
    + "     dl.service_overview_nr, "
    + "     ucd.directory_uid "
    + " FROM   bsi_x_service_overv_dir_loc dl "
    + " JOIN   bsi_x_uc_directory_location dluc ON dl.directory_location_uid = dluc.directory_location_uid "
    + " JOIN   bsi_uc uc ON dluc.directory_1_uid = uc.uc_uid "
    + " JOIN   bsi_x_uc_directory ucd ON ucd.directory_uid  = uc.uc_uid ")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXServiceOverviewDirectory extends IPersistenceEntity<LcmServiceOverviewDirectoryKey> {

  // One overview can map to several directories, so the overview and the directory together
  // identify a row.
  @Id
  @Columns(columns = {@Column(name = "SERVICE_OVERVIEW_NR", nullable = false), @Column(name = "DIRECTORY_UID", nullable = false)})
  LcmServiceOverviewDirectoryKey getCompositeKey();

  void setCompositeKey(LcmServiceOverviewDirectoryKey key);

  // Reads only the overview half of the composite key. The column is neither insertable nor
  // updatable, so new values reach it only through setCompositeKey.
  @Column(name = "SERVICE_OVERVIEW_NR", nullable = false, insertable = false, updatable = false)
  LcmServiceOverviewKey getKey();

  /**
   * @see #getKey()
   */
  void setKey(LcmServiceOverviewKey key);

  // Stored as a code UID of the directory code type 108523; the view joins the location's
  // directory_1_uid back into the code table to get this value.
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, insertable = false, updatable = false)
  Uid getDirectoryUid();

  // Like setKey, this setter cannot change what is stored, because the column is excluded from
  // inserts and updates. The directory half of the composite key governs the value.
  void setDirectoryUid(Uid key);

}
