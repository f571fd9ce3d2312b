/*
 * Maps a link table that ties an offer from IBsiXSiloSub2CreateOffer to a directory code, one row
 * per pair. The composite key holds both the offer number and the directory UID. The two getters
 * read those same columns without writing them, so new rows receive their values only through
 * setCompositeKey.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.sl.LcmSiloSub2CreateOfferKey;
import ch.local.crm.shared.sl.LcmSiloSub2OfferDirKey;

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
import org.hibernate.annotations.Type;

@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
@Table(name = "BSI_X_SILOSUB2_OFFER_DIR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXSiloSub2OfferDir extends IPersistenceEntity<LcmSiloSub2OfferDirKey> {

  /**
   * The pair is the identity, so one offer can list many directories but cannot list the same
   * directory twice.
   */
  @Id
  @Columns(columns = {@Column(name = "OFFER_NR", nullable = false), @Column(name = "DIRECTORY_UID", nullable = false)})
  LcmSiloSub2OfferDirKey getCompositeKey();

  void setCompositeKey(LcmSiloSub2OfferDirKey key);

  /**
   * Read-only view of the offer half of the key, typed as the offer entity's own key class.
   */
  @Column(name = "OFFER_NR", nullable = false, updatable = false, insertable = false)
  LcmSiloSub2CreateOfferKey getLcmSiloSub2CreateOfferKey();

  /**
   * Uses the same Uid type as DIRECTORY_UID in IBsiXServiceOverviewDirectory, so both tables hold
   * codes of the same code type.
   */
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, updatable = false, insertable = false)
  Uid getDirectory();

}
