/*
 * Maps each row of BSI_X_OFFER_CONTRACT, which ties an offer to a contract number, as a JPA entity
 * interface whose id is a composite key of offer number, contract number and status code. The
 * three key columns also have their own getters, but those mappings are neither inserted nor
 * updated, so their values are written only through the composite key. Subtypes can share the
 * table through the integer DTYPE discriminator, where this type takes 2000. @MetaEntity names the
 * base class, JPA wrapper and binds class used to build the entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lbc.LcmOfferContractKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * A secondary index, BSI_X_OFFER_CONTRACTX1, is declared on CONTRACT_NO for lookups by contract
 * number alone.
 */
@Table(name = "BSI_X_OFFER_CONTRACT")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_OFFER_CONTRACTX1", columnNames = "CONTRACT_NO"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXOfferContract extends IPersistenceEntity<LcmOfferContractKey> {

  /**
   * STATUS_UID is part of the id, so the same offer and contract number with two different
   * statuses are two distinct rows. Changing the status therefore means a new key, not an update
   * of the existing row.
   */
  @Columns(columns = { @Column(name = "OFFER_NR", nullable = false),
      @Column(name = "CONTRACT_NO", nullable = false),
      @Column(name = "STATUS_UID", nullable = false) })
  @Id
  LcmOfferContractKey getCompositeKey();

  void setCompositeKey(LcmOfferContractKey key);

  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  LcmOfferKey getOfferKey();

  @Column(name = "CONTRACT_NO", length = 60, nullable = false, insertable = false, updatable = false)
  String getContractNo();

  @Type(type = "Uid_108227")
  @Column(name = "STATUS_UID", nullable = false, insertable = false, updatable = false)
  Uid getStatusUid();

  /**
   * EVT_UPDATE is required, and its declared defaults are sysdate on the SQL side and a new Date
   * on the Java side, so it takes the current time when no value is given.
   */
  @Column(name = "EVT_UPDATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  Date getEvtUpdate();

  void setEvtUpdate(Date evtUpdate);

  @Column(name = "MESSAGE", length = 512)
  String getMessage();

  void setMessage(String message);

  @Column(name = "SAMBA_CUSTOMER_NO", length = 60)
  String getSambaCustomerNo();

  void setSambaCustomerNo(String sambaCustomerNo);
}
