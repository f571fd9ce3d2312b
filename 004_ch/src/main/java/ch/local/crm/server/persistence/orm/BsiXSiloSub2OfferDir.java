/*
 * Entity linking an offer-creation record to a directory in BSI_X_SILOSUB2_OFFER_DIR, identified
 * only by a composite key of OFFER_NR and DIRECTORY_UID. The key is the one stored property, read
 * and written through getPropertyImpl/setPropertyImpl. The directory and offer-key getters derive
 * their values from that key, so setting the composite key is how both are set.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.sl.LcmSiloSub2CreateOfferKey;
import ch.local.crm.shared.sl.LcmSiloSub2OfferDirKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_SILOSUB2_OFFER_DIR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXSiloSub2OfferDir extends AbstractPersistenceEntityWithCompositeKey<LcmSiloSub2OfferDirKey> implements IBsiXSiloSub2OfferDir
{

  private static final long serialVersionUID = 1L;

  public BsiXSiloSub2OfferDir()
  {
  }

  /**
   * The one key object spans both columns, so identity is the pair of offer and directory.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "OFFER_NR", nullable = false),
      @Column(name = "DIRECTORY_UID", nullable = false)})
  public LcmSiloSub2OfferDirKey getCompositeKey()
  {
    return getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmSiloSub2OfferDirKey compositeKey)
  {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Read from the composite key, and null while no key is set. The column is marked neither
   * insertable nor updatable, so only the key mapping writes DIRECTORY_UID.
   */
  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getDirectory()
  {
    if (getCompositeKey() != null)
    {
      return getCompositeKey().getDirectory();
    }
    return null;
  }

  private void setDirectory(Uid directory)
  {
  }

  /**
   * Also derived from the composite key and null without one. OFFER_NR is written only through the
   * key mapping.
   */
  @Override
  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  public LcmSiloSub2CreateOfferKey getLcmSiloSub2CreateOfferKey()
  {
    if (getCompositeKey() != null)
    {
      return getCompositeKey().getLcmSiloSub2CreateOfferKey();
    }
    return null;
  }

  private void setLcmSiloSub2CreateOfferKey(LcmSiloSub2CreateOfferKey lcmSiloSub2CreateOfferKey)
  {
  }

}
