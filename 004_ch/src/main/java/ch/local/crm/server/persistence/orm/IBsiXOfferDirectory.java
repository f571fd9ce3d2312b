/*
 * Exposes a read-only entity over a database view that lists each directory code an offer belongs
 * to. The view merges two sources: directories reached through the offer's directory locations,
 * and rows kept directly in BSI_X_SILOSUB2_OFFER_DIR. The entity is immutable and its columns are
 * neither inserted nor updated, so its rows change only when the tables behind the view change.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmOfferDirectoryKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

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
 * The first branch follows each location in BSI_X_OFFER_DIR_LOC to its location code and takes
 * that code's directory_1_uid as the directory. DISTINCT and UNION collapse duplicates, so an
 * offer with two locations in the same directory, also listed in the silo table, still yields one
 * row. The select order must match the columns list.
 */
@Immutable
@DatabaseView(
    columns = {"DTYPE", "OFFER_NR", "DIRECTORY_UID"},
    sqlSelect =
        " SELECT DISTINCT"
            + "     dl.dtype, "
            + "     dl.offer_nr, "
            + "     ucd.directory_uid "
            + " FROM   bsi_x_offer_dir_loc dl "
            + " JOIN   bsi_x_uc_directory_location dluc ON dl.directory_location_uid = dluc.directory_location_uid "
            + " JOIN   bsi_uc uc ON dluc.directory_1_uid = uc.uc_uid "
            + " JOIN   bsi_x_uc_directory ucd ON ucd.directory_uid = uc.uc_uid "
            + " UNION "
            + " SELECT SDL.DTYPE, "
            + "        SDL.OFFER_NR, "
            + "        SDL.DIRECTORY_UID "
            + " FROM   BSI_X_SILOSUB2_OFFER_DIR SDL")
@Table(name = "BSI_X_OFFER_DIRECTORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXOfferDirectory extends IPersistenceEntity<LcmOfferDirectoryKey> {

  // The view can give one offer several directory rows, so OFFER_NR and DIRECTORY_UID together are
  // the id.
  @Columns(columns = {@Column(name = "OFFER_NR", nullable = false), @Column(name = "DIRECTORY_UID", nullable = false)})
  @Id
  LcmOfferDirectoryKey getCompositeKey();

  // These setters exist on the interface, but because the entity is @Immutable, Hibernate does not
  // write changes made through them back to the view.
  void setCompositeKey(LcmOfferDirectoryKey key);

  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  LcmOfferKey getKey();

  void setKey(LcmOfferKey key);

  // A code of the directory code type, as in BSI_X_UC_DIRECTORY and BSI_X_SILOSUB2_OFFER_DIR.
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, insertable = false, updatable = false)
  Uid getDirectoryUid();

  void setDirectoryUid(Uid directoryUid);
}
