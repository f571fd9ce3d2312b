/*
 * Maps one row of BSI_X_OFFER_DATA, keyed by a single offer data number and carrying one status
 * UID. Both values are kept in the base class's property map under the names in BsiXOfferData_.
 * Rows carry 2000 in the integer DTYPE discriminator column.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferDataKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_OFFER_DATA")
@SuppressWarnings("all")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXOfferData extends AbstractPersistenceEntityWithSingleKey<LcmOfferDataKey> implements IBsiXOfferData {
  private static final long serialVersionUID = 1L;

  /**
   * No generator is declared, so the key is assigned by the caller: setKey must run before the
   * entity is saved.
   */
  @Override
  @Id
  @Column(name = "OFFER_DATA_NR", nullable = false)
  public LcmOfferDataKey getKey() {
    return (LcmOfferDataKey) getPropertyImpl(BsiXOfferData_.key);
  }

  @Override
  public void setKey(final LcmOfferDataKey key) {
    setPropertyImpl(BsiXOfferData_.key, key);
  }

  @Override
  @Type(type = "Uid_130385")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl(BsiXOfferData_.statusUid);
  }

  @Override
  public void setStatusUid(final Uid statusUid) {
    setPropertyImpl(BsiXOfferData_.statusUid, statusUid);
  }
}
