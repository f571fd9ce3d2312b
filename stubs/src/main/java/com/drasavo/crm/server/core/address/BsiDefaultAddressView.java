// Stand-in for the host platform's BsiDefaultAddressView entity: per person or company (the key), its default postal address and the values of its default phone, fax and e-mail address (a view over BSI_ADDRESS).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@Immutable
@Table(name = "BSI_DEFAULT_ADDRESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@DatabaseView(
    columns = {"DTYPE", "ITEM_TYPE_ID", "ITEM_KEY0_NR", "POSTAL_ADDRESS_NR", "PHONE", "FAX", "EMAIL"},
    sqlSelect = "SELECT 0, a.item_type_id, a.item_key0_nr, "
        + "MAX(CASE WHEN a.channel_uid = 113688 THEN a.address_nr END), "
        + "MAX(CASE WHEN a.channel_uid = 113638 THEN a.channel_value END), "
        + "MAX(CASE WHEN a.channel_uid = 113639 THEN a.channel_value END), "
        + "MAX(CASE WHEN a.channel_uid = 113641 THEN a.channel_value END) "
        + "FROM bsi_address a WHERE a.is_default_address = 1 GROUP BY a.item_type_id, a.item_key0_nr")
@Entity
public class BsiDefaultAddressView extends AbstractPersistenceEntityWithSingleKey<IDomainRootKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getKey() {
    return (IDomainRootKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(IDomainRootKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "POSTAL_ADDRESS_NR", insertable = false, updatable = false)
  public AddressKey getPostalAddressKey() {
    return (AddressKey) getPropertyImpl("postalAddressKey");
  }

  public void setPostalAddressKey(AddressKey postalAddressKey) {
    setPropertyImpl("postalAddressKey", postalAddressKey);
  }

  @Column(name = "PHONE", length = 250)
  public String getPhone() {
    return (String) getPropertyImpl("phone");
  }

  public void setPhone(String phone) {
    setPropertyImpl("phone", phone);
  }

  @Column(name = "FAX", length = 250)
  public String getFax() {
    return (String) getPropertyImpl("fax");
  }

  public void setFax(String fax) {
    setPropertyImpl("fax", fax);
  }

  @Column(name = "EMAIL", length = 250)
  public String getEmail() {
    return (String) getPropertyImpl("email");
  }

  public void setEmail(String email) {
    setPropertyImpl("email", email);
  }

  /**
   * Only makes the path joinPostalAddress (the default postal address) usable in queries.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "POSTAL_ADDRESS_NR", referencedColumnName = "ADDRESS_NR")
  private BsiAddress getJoinPostalAddress() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPostalAddress(BsiAddress joinPostalAddress) {
  }
}
