package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferDirectoryKey;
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
@DatabaseView(columns = { "DTYPE", "OFFER_NR", "DIRECTORY_UID" }, sqlSelect = " SELECT DISTINCT " +
          "    dl.dtype,  " +
          "    dl.offer_nr,  " +
          "    ucd.directory_uid " +
          " FROM   bsi_x_offer_dir_loc dl " +
          " JOIN   bsi_x_uc_directory_location dluc ON dl.directory_location_uid = dluc.directory_location_uid " +
          " JOIN   bsi_uc uc ON dluc.directory_1_uid = uc.uc_uid " +
          " JOIN   bsi_x_uc_directory ucd ON ucd.directory_uid = uc.uc_uid " +
          " UNION " +
          " SELECT SDL.DTYPE, " +
          "        SDL.OFFER_NR, " +
          "        SDL.DIRECTORY_UID " +
          " FROM   BSI_X_SILOSUB2_OFFER_DIR SDL")
@Immutable
@Table(name = "BSI_X_OFFER_DIRECTORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
@SuppressWarnings("all")
public class BsiXOfferDirectory extends AbstractPersistenceEntityWithCompositeKey<LcmOfferDirectoryKey> implements IBsiXOfferDirectory {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = { @Column(name = "OFFER_NR", nullable = false), @Column(name = "DIRECTORY_UID", nullable = false) })
  public LcmOfferDirectoryKey getCompositeKey() {
    return (LcmOfferDirectoryKey) getPropertyImpl(BsiXOfferDirectory_.compositeKey);
  }

  @Override
  public void setCompositeKey(final LcmOfferDirectoryKey key) {
    setPropertyImpl(BsiXOfferDirectory_.compositeKey, key);
  }

  @Override
  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  public LcmOfferKey getKey() {
    return (LcmOfferKey) getPropertyImpl(BsiXOfferDirectory_.key);
  }

  @Override
  public void setKey(final LcmOfferKey key) {
    setPropertyImpl(BsiXOfferDirectory_.key, key);
  }

  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl(BsiXOfferDirectory_.directoryUid);
  }

  @Override
  public void setDirectoryUid(final Uid directoryUid) {
    setPropertyImpl(BsiXOfferDirectory_.directoryUid, directoryUid);
  }
}
