/*
 * Maps a read-only view that gives, for each service overview, the code UIDs of its directory
 * locations. The SELECT takes rows of BSI_X_NOVIS_DIRECTORY_LOC with one ITEM_TYPE_ID and uses
 * ITEM_KEY0_NR as the overview number. It turns each location name into a code by matching it
 * against the EXT_KEY of active codes of one code type. Because the join is inner, a location name
 * with no matching active code drops out of the view. The composite key covers both columns, and
 * the single-column getters read them without writing.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmServiceOverviewDirectoryLocationKey;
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

/**
 * The SELECT's columns line up by position with the names in columns: ITEM_KEY0_NR becomes
 * SERVICE_OVERVIEW_NR and UC_UID becomes DIRECTORY_LOCATION_UID. If several active codes of that
 * type share one EXT_KEY, a location yields one row per code.
 */
@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
@Table(name = "BSI_X_SERVICE_OVERV_DIR_LOC")
@Immutable
@DatabaseView(columns = {"DTYPE", "SERVICE_OVERVIEW_NR", "DIRECTORY_LOCATION_UID"}, sqlSelect = " SELECT NDL.DTYPE, "
    + "        NDL.ITEM_KEY0_NR, "
    + "         UC.UC_UID "
    + "  FROM   BSI_X_NOVIS_DIRECTORY_LOC NDL "
    + " JOIN   BSI_UC UC "
    + "        ON   UC.EXT_KEY = NDL.DIRECTORY_LOCATION_NAME "
    + "        AND  UC.IS_ACTIVE = 1 "
    + "        AND  UC.CODE_TYPE = 108577 "
    + "WHERE  NDL.ITEM_TYPE_ID = 129221")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXServiceOverviewDirectoryLocation extends IPersistenceEntity<LcmServiceOverviewDirectoryLocationKey> {

  // One overview can list several locations, so the overview and the location together identify a
  // row.
  @Id
  @Columns(columns = {@Column(name = "SERVICE_OVERVIEW_NR", nullable = false), @Column(name = "DIRECTORY_LOCATION_UID", nullable = false)})
  LcmServiceOverviewDirectoryLocationKey getCompositeKey();

  // Sets both key columns at once. It is the only write path for them, since the single-column
  // getters map the same columns as non-insertable and non-updatable.
  void setCompositeKey(LcmServiceOverviewDirectoryLocationKey key);

  @Column(name = "SERVICE_OVERVIEW_NR", nullable = false, insertable = false, updatable = false)
  LcmServiceOverviewKey getKey();

  /**
   * @see #getKey()
   */
  void setKey(LcmServiceOverviewKey key);

  // The code type in this Uid type name is the same CODE_TYPE the view filters on, so each value
  // here is one of the codes joined in the SELECT.
  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false, insertable = false, updatable = false)
  Uid getDirectoryLocationUid();

  void setDirectoryLocationUid(Uid key);

}
