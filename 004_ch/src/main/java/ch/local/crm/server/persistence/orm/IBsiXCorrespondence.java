/*
 * Maps table BSI_X_CORRESPONDENCE, keyed by a composite LcmCorrespondenceKey over CUSTOMER_KEY0_NR
 * and CUSTOMER_TYPE_ID, so there is at most one row for each such pair. Each row holds an external
 * join number, a letter channel code and an email address key. Two read-only getters expose the
 * key columns separately, and these change only through setKey.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.correspondence.LcmCorrespondenceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

/**
 * Single table with DTYPE 2000; the three non-key columns each have a single-column index.
 */
@MetaEntity(
    superClass=AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass=JPA.class,
    bindsClass=LcmBinds.class
)
@javax.persistence.Table(name="BSI_X_CORRESPONDENCE")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes={
  @DatabaseIndex(name="BSI_CORRESPONDENCEX101", columnNames={"EXT_JOIN_NR"}),
  @DatabaseIndex(name="BSI_CORRESPONDENCEX102", columnNames={"LETTER_CHANNEL_UID"}),
  @DatabaseIndex(name="BSI_CORRESPONDENCEX103", columnNames={"EMAIL_ADDRESS_NR"})
})
public interface IBsiXCorrespondence extends org.eclipse.scout.rt.persistence.IPersistenceEntity<LcmCorrespondenceKey> {

  // The composite id lists CUSTOMER_KEY0_NR before CUSTOMER_TYPE_ID, and the key type's parts are
  // mapped to them in that order.
  @Id
  @org.hibernate.annotations.Columns(
      columns = {
          @Column(name="CUSTOMER_KEY0_NR", nullable=false),
          @Column(name="CUSTOMER_TYPE_ID", nullable=false),
      })
  LcmCorrespondenceKey getKey();

  void setKey(LcmCorrespondenceKey key);

  // Because insertable and updatable are false, only the id writes CUSTOMER_KEY0_NR; this getter
  // only reads it.
  @Column(name="CUSTOMER_KEY0_NR", nullable=false, insertable=false, updatable=false)
  ILegalEntityKey getLegalEntityKey();

  // Read-only like the getter above; returns the type part of the composite key as a Long.
  @Column(name="CUSTOMER_TYPE_ID", nullable=false, insertable=false, updatable=false)
  Long getCustomerTypeId();

  @Column(name="EXT_JOIN_NR", nullable=false)
  Long getExtJoinNr();

  void setExtJoinNr(Long join);

  // Mapped through user type Uid_123254 and non-null, so every row needs a letter channel.
  @Type(type="Uid_123254")
  @Column(name="LETTER_CHANNEL_UID", nullable=false)
  Uid getLetterChannelUid();

  void setLetterChannelUid(Uid Uid);

  // Non-null, so a row needs an email address key even when the letter channel is not email.
  @Column(name="EMAIL_ADDRESS_NR", nullable=false)
  AddressKey getEmailAddressKey();

  public void setEmailAddressKey(AddressKey addressKey);

}
