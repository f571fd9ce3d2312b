/*
 * Maps BSI_X_OFFER_DATA rows as a single-key JPA entity that holds one required status code for
 * each offer-data number, under the shared DTYPE discriminator with value 2000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmOfferDataKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_OFFER_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXOfferData extends IPersistenceEntity<LcmOfferDataKey> {

  /**
   * No generator is declared for OFFER_DATA_NR, so the key has to be set through setKey before the
   * entity is persisted.
   */
  @Column(name = "OFFER_DATA_NR", nullable = false)
  @Id
  LcmOfferDataKey getKey();

  void setKey(LcmOfferDataKey key);

  /**
   * STATUS_UID is required, and the named Hibernate type converts between the stored column and a
   * Uid.
   */
  @Type(type = "Uid_130385")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);
}
