/*
 * Exposes a read-only entity over a view that assigns directory location codes to offers. Each row
 * comes from BSI_X_NOVIS_DIRECTORY_LOC, filtered to one item type, and its location name is
 * resolved to a code by matching it against the code table's external key. The resulting
 * BSI_X_OFFER_DIR_LOC view is in turn read by the offer directory view, which maps each location
 * to its directory.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmOfferDirectoryLocationKey;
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
 * Only active codes of the code type named in the join match, and that number is the same one the
 * Uid type on DIRECTORY_LOCATION_UID names. Through the inner join, a location name with no active
 * code drops the row, so deactivating a code removes its offers from this view and from the
 * directory view built on it.
 */
@Immutable
@DatabaseView(
    columns = {"DTYPE", "OFFER_NR", "DIRECTORY_LOCATION_UID"},
    sqlSelect =
        " SELECT NDL.DTYPE, "
            + "        NDL.ITEM_KEY0_NR,  "
            + "        UC.UC_UID "
            + "  FROM   BSI_X_NOVIS_DIRECTORY_LOC NDL "
            + " JOIN   BSI_UC UC "
            + "        ON   UC.EXT_KEY = NDL.DIRECTORY_LOCATION_NAME "
            + "        AND  UC.IS_ACTIVE = 1 "
            + "        AND  UC.CODE_TYPE = 108577"
            + " WHERE  NDL.ITEM_TYPE_ID = 129220")
@Table(name = "BSI_X_OFFER_DIR_LOC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXOfferDirectoryLocation extends IPersistenceEntity<LcmOfferDirectoryLocationKey> {

  // An offer can list several locations, so the offer and the location together are the id.
  @Columns(columns = {@Column(name = "OFFER_NR", nullable = false), @Column(name = "DIRECTORY_LOCATION_UID", nullable = false)})
  @Id
  LcmOfferDirectoryLocationKey getCompositeKey();

  // The entity is @Immutable, so changes made through this setter or the others are not flushed.
  void setCompositeKey(LcmOfferDirectoryLocationKey key);

  // The column is filled from NDL.ITEM_KEY0_NR through the view's column list.
  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  LcmOfferKey getKey();

  void setKey(LcmOfferKey key);

  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false, insertable = false, updatable = false)
  Uid getDirectoryLocationUid();

  void setDirectoryLocationUid(Uid directoryLocationUid);
}
