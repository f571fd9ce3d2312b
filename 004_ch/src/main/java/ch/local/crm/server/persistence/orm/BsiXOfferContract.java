/*
 * Maps one row of BSI_X_OFFER_CONTRACT onto a persistence entity. The row is identified by its
 * offer number, contract number and status UID together. Every value lives in the base class's
 * property map and is read and written through getPropertyImpl and setPropertyImpl under the names
 * held in BsiXOfferContract_. The three key parts are also exposed as read-only columns that
 * unpack the composite key, so they change only when a new composite key is set. EVT_UPDATE is
 * filled as soon as the entity is created.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferContractKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_OFFER_CONTRACT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_OFFER_CONTRACTX1", columnNames = { "CONTRACT_NO" })
})
@SuppressWarnings("all")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXOfferContract extends AbstractPersistenceEntityWithCompositeKey<LcmOfferContractKey> implements IBsiXOfferContract {
  private static final long serialVersionUID = 1L;

  // Stamps the update time at creation because EVT_UPDATE is mapped non-null. An entity saved
  // without a later setEvtUpdate call keeps its construction time.
  public BsiXOfferContract() {
    this.setEvtUpdate(new Date());
  }

  // All three key columns are mapped again below with insertable and updatable false, so only this
  // composite key writes them.
  @Override
  @Id
  @Columns(columns = {@Column(name = "OFFER_NR", nullable = false), @Column(name = "CONTRACT_NO", nullable = false), @Column(name = "STATUS_UID", nullable = false)})
  public LcmOfferContractKey getCompositeKey() {
    return (LcmOfferContractKey) getPropertyImpl(BsiXOfferContract_.compositeKey);
  }

  @Override
  public void setCompositeKey(final LcmOfferContractKey key) {
    setPropertyImpl(BsiXOfferContract_.compositeKey, key);
  }

  @Override
  @Column(name = "CONTRACT_NO", length = 60, nullable = false, insertable = false, updatable = false)
  public String getContractNo() {
    // Returns null while no composite key is set, for example right after construction, instead of
    // throwing.
    return this.getCompositeKey() != null ? this.getCompositeKey().getContractNo() : null;
  }

  // Discards its argument, because the contract number is taken from the composite key. To change
  // it, call setCompositeKey.
  private void setContractNo(final String contractNo) {
  }

  @Override
  @Column(name = "OFFER_NR", nullable = false, insertable = false, updatable = false)
  public LcmOfferKey getOfferKey() {
    // Follows the same null rule as getContractNo: no composite key means no offer key.
    return this.getCompositeKey() != null ? this.getCompositeKey().getOfferKey() : null;
  }

  private void setOfferKey(final LcmOfferKey offerKey) {
  }

  // STATUS_UID is converted by the custom Hibernate type named in @Type. The same column is also
  // the third key part.
  @Override
  @Type(type = "Uid_108227")
  @Column(name = "STATUS_UID", nullable = false, insertable = false, updatable = false)
  public Uid getStatusUid() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getStatusUid() : null;
  }

  private void setStatusUid(final Uid statusUid) {
  }

  // If the value is unset, the declared defaults are sysdate in SQL and a new Date in Java. The
  // constructor already supplies it.
  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_UPDATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtUpdate() {
    return (Date) getPropertyImpl(BsiXOfferContract_.evtUpdate);
  }

  @Override
  public void setEvtUpdate(final Date evtUpdate) {
    setPropertyImpl(BsiXOfferContract_.evtUpdate, evtUpdate);
  }

  // Optional text of up to 512 characters, stored under its own property name rather than taken
  // from the key.
  @Override
  @Column(name = "MESSAGE", length = 512)
  public String getMessage() {
    return (String) getPropertyImpl(BsiXOfferContract_.message);
  }

  @Override
  public void setMessage(final String message) {
    setPropertyImpl(BsiXOfferContract_.message, message);
  }

  // Optional value of up to 60 characters, independent of the composite key.
  @Override
  @Column(name = "SAMBA_CUSTOMER_NO", length = 60)
  public String getSambaCustomerNo() {
    return (String) getPropertyImpl(BsiXOfferContract_.sambaCustomerNo);
  }

  @Override
  public void setSambaCustomerNo(final String sambaCustomerNo) {
    setPropertyImpl(BsiXOfferContract_.sambaCustomerNo, sambaCustomerNo);
  }
}
