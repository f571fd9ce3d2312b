package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferDirectoryLocationKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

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
 * Zuordnung Angebot zu Loc und Uc
 *
 * @generated This bean is part of the framework's generated code, do not change.
 */
@DatabaseView(columns = { "DTYPE", "OFFER_NR", "DIRECTORY_LOCATION_UID" }, sqlSelect = " SELECT NDL.DTYPE," +
        "         NDL.ITEM_KEY0_NR, " +
        "         UC.UC_UID " +
        "  FROM   BSI_X_NOVIS_DIRECTORY_LOC NDL " +
        " JOIN   BSI_UC UC " +
        "        ON   UC.EXT_KEY = NDL.DIRECTORY_LOCATION_NAME " +
        "        AND  UC.IS_ACTIVE = 1 " +
        "        AND  UC.CODE_TYPE = 108577" +
        " WHERE  NDL.ITEM_TYPE_ID = 129220")
@Immutable
@Table(name = "BSI_X_OFFER_DIR_LOC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
@SuppressWarnings("all")
public class BsiXOfferDirectoryLocation extends AbstractPersistenceEntityWithCompositeKey<LcmOfferDirectoryLocationKey> implements IBsiXOfferDirectoryLocation {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = { @Column(name = "OFFER_NR", nullable = false), @Column(name = "DIRECTORY_LOCATION_UID", nullable = false) })
  public LcmOfferDirectoryLocationKey getCompositeKey() {
    return (LcmOfferDirectoryLocationKey) getPropertyImpl(BsiXOfferDirectoryLocation_.compositeKey);
  }

  @Override
  public void setCompositeKey(final LcmOfferDirectoryLocationKey key) {
    setPropertyImpl(BsiXOfferDirectoryLocation_.compositeKey, key);
  }

  @Override
  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  public LcmOfferKey getKey() {
    return (LcmOfferKey) getPropertyImpl(BsiXOfferDirectoryLocation_.key);
  }

  @Override
  public void setKey(final LcmOfferKey key) {
    setPropertyImpl(BsiXOfferDirectoryLocation_.key, key);
  }

  @Override
  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getDirectoryLocationUid() {
    return (Uid) getPropertyImpl(BsiXOfferDirectoryLocation_.directoryLocationUid);
  }

  @Override
  public void setDirectoryLocationUid(final Uid directoryLocationUid) {
    setPropertyImpl(BsiXOfferDirectoryLocation_.directoryLocationUid, directoryLocationUid);
  }
}
