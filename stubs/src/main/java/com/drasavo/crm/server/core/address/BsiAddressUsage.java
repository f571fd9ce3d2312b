// Stand-in for the host platform's BsiAddressUsage: what an address is used for (one row per address and usage code).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_ADDRESS_USAGE")
public class BsiAddressUsage extends AbstractPersistenceEntityWithCompositeKey<AddressUsageKey> {
  private static final long serialVersionUID = 1L;

  /**
   * The usages of the address, only those with the usage uid if it is given.
   */
  public static List<BsiAddressUsage> find(AddressKey addressKey, Uid usageUid) {
    BsiAddressUsage_aliased u = new BsiAddressUsage_aliased("u");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiAddressUsage.class, QL.select(QL.col(u.ALIAS + ".*")).from(u.TABLE).where(
        QL.eq(u.addressKey, binds.setObject(addressKey, AddressKey.class)),
        usageUid != null ? QL.eq(u.usageUid, binds.setUid(usageUid)) : null))).list();
  }

  @Override
  @Id
  @Columns(columns = {@Column(name = "ADDRESS_NR", nullable = false), @Column(name = "USAGE_UID", nullable = false)})
  public AddressUsageKey getCompositeKey() {
    return getPropertyImpl(BsiAddressUsage_.compositeKey);
  }

  @Override
  public void setCompositeKey(AddressUsageKey key) {
    setPropertyImpl(BsiAddressUsage_.compositeKey, key);
  }

  @Column(name = "ADDRESS_NR", insertable = false, updatable = false)
  public AddressKey getAddressKey() {
    return getCompositeKey() != null ? getCompositeKey().getAddressKey() : null;
  }

  @SuppressWarnings("unused")
  private void setAddressKey(AddressKey addressKey) {
    // read only: written through the composite key
  }

  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", insertable = false, updatable = false)
  public Uid getUsageUid() {
    return getCompositeKey() != null ? getCompositeKey().getUsageUid() : null;
  }

  @SuppressWarnings("unused")
  private void setUsageUid(Uid usageUid) {
    // read only: written through the composite key
  }
}
