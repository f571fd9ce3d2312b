/*
 * Maps rows of BSI_X_CORRESPONDENCE, keyed by a composite LcmCorrespondenceKey spread over
 * CUSTOMER_KEY0_NR and CUSTOMER_TYPE_ID. Every property value is stored and read by name through
 * the base class's setPropertyImpl and getPropertyImpl, using the same names that
 * BsiXCorrespondence_ lists. The customer type id and the legal entity key are not stored on their
 * own; they are read from the key and mapped to the key's two columns with insertable and
 * updatable false, so only the key writes those columns. The class is the subtype with
 * discriminator value 2000 in a single-table hierarchy on the integer column DTYPE.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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

@Table(name = "BSI_X_CORRESPONDENCE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_CORRESPONDENCEX101", columnNames = {"EXT_JOIN_NR"}),
    @DatabaseIndex(name = "BSI_CORRESPONDENCEX102", columnNames = {"LETTER_CHANNEL_UID"}),
    @DatabaseIndex(name = "BSI_CORRESPONDENCEX103", columnNames = {"EMAIL_ADDRESS_NR"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCorrespondence extends AbstractPersistenceEntityWithCompositeKey<LcmCorrespondenceKey> implements IBsiXCorrespondence {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "CUSTOMER_KEY0_NR", nullable = false),
      @Column(name = "CUSTOMER_TYPE_ID", nullable = false)})
  public LcmCorrespondenceKey getKey() {
    // The cast relies on "key" only ever holding an LcmCorrespondenceKey, which setKey guarantees
    // through its parameter type.
    return (LcmCorrespondenceKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCorrespondenceKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CUSTOMER_TYPE_ID", nullable = false, insertable = false, updatable = false)
  public Long getCustomerTypeId() {
    // Returns null rather than throwing when no key is set yet, for example on a new entity before
    // setKey is called.
    return getKey() != null ? getKey().getCustomerTypeId() : null;
  }

  @SuppressWarnings("unused")
  private void setCustomerTypeId(Long customerTypeId) {
    //immutable
  }

  @Override
  @Column(name = "CUSTOMER_KEY0_NR", nullable = false, insertable = false, updatable = false)
  public ILegalEntityKey getLegalEntityKey() {
    // Like getCustomerTypeId, this yields null while the key is unset.
    return getKey() != null ? getKey().getLegalEntityKey() : null;
  }

  @SuppressWarnings("unused")
  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    //immutable
  }

  @Override
  @Column(name = "EMAIL_ADDRESS_NR", nullable = false)
  public AddressKey getEmailAddressKey() {
    return (AddressKey) getPropertyImpl("emailAddressKey");
  }

  @Override
  public void setEmailAddressKey(AddressKey emailAddressKey) {
    setPropertyImpl("emailAddressKey", emailAddressKey);
  }

  @Override
  @Column(name = "EXT_JOIN_NR", nullable = false)
  public Long getExtJoinNr() {
    return (Long) getPropertyImpl("extJoinNr");
  }

  @Override
  public void setExtJoinNr(Long extJoinNr) {
    setPropertyImpl("extJoinNr", extJoinNr);
  }

  @Override
  @Type(type = "Uid_123254")
  @Column(name = "LETTER_CHANNEL_UID", nullable = false)
  public Uid getLetterChannelUid() {
    return (Uid) getPropertyImpl("letterChannelUid");
  }

  @Override
  public void setLetterChannelUid(Uid letterChannelUid) {
    setPropertyImpl("letterChannelUid", letterChannelUid);
  }
}
