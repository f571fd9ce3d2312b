/*
 * Holds one non-postal address of this project on top of the platform's electronic address bean.
 * It adds the interface the address came from, an external join key and number, an active flag, a
 * loaded flag and a list of duplicate addresses. markBeanLoaded sets the loaded flag once and
 * nothing here clears it. Together with the interface code, that flag decides isBeanReadOnly, and
 * isBeanDeletable simply negates it. equalsIgnoringDuplicates compares the address data but leaves
 * out the duplicate list and the two flags.
 */
package ch.local.crm.shared.address;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * An electronic address (phone, fax, mobile, e-mail, web) of this project, with its origin and duplicates.
 */
public class LcmElectronicAddressBean extends ElectronicAddressBean implements ILcmAddressBean<LcmElectronicAddressBean> {
  private static final long serialVersionUID = 1L;

  /**
   * Code of the interface the address came from; while it is null, isBeanReadOnly returns false.
   */
  private Uid m_interfaceUid;
  /**
   * Set only by markBeanLoaded and never cleared here; while false, isBeanReadOnly returns false
   * whatever the interface code.
   */
  private boolean m_beanLoaded;
  private ILcmExtJoinKey m_extJoinKey;
  private String m_extJoinNo;
  /**
   * Starts true and is what isBeanActive reports, so a new bean counts as active until
   * setExtJoinActive(false) is called.
   */
  private boolean m_extJoinActive = true;
  /**
   * Never null: it starts empty, and the setter replaces null by a new empty list.
   */
  private Collection<LcmElectronicAddressBean> m_duplicateAddressBeans = new ArrayList<LcmElectronicAddressBean>();

  public LcmElectronicAddressBean() {
  }

  /**
   * A copy of the other address.
   */
  public LcmElectronicAddressBean(ElectronicAddressBean other) {
    // This constructor copies none of the fields declared here: after super returns, the
    // initializers leave the join key and number null, active true and the duplicate list empty,
    // and nothing here sets the interface code or the loaded flag.
    super(other);
  }

  @Override
  public LcmElectronicAddressBean getSelf() {
    // Lets code written against the generic address interface get this bean as its concrete type.
    return this;
  }

  @Override
  public IDomainRootKey getItemKey() {
    return super.getItemKey();
  }

  @Override
  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  @Override
  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  @Override
  public ILcmExtJoinKey getExtJoinKey() {
    return m_extJoinKey;
  }

  @Override
  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  @Override
  public String getExtJoinNo() {
    return m_extJoinNo;
  }

  @Override
  public void setExtJoinNo(String extJoinNo) {
    m_extJoinNo = extJoinNo;
  }

  @Override
  public boolean isBeanActive() {
    return m_extJoinActive;
  }

  @Override
  public void setExtJoinActive(boolean active) {
    m_extJoinActive = active;
  }

  @Override
  public void markBeanLoaded() {
    m_beanLoaded = true;
  }

  /**
   * Only a stored address can come from an interface; the CRM's own and the Samba addresses (changed here and sent to
   * Samba) can be changed.
   */
  @Override
  public boolean isBeanReadOnly() {
    // Example: a loaded bean whose interface code is some third interface is read-only. The same
    // bean is editable if markBeanLoaded was never called, if its code is null, or if its code is
    // either of the two excluded codes.
    return m_beanLoaded && m_interfaceUid != null && !LcmInterfaceCodeType.LcmCode.UID.equals(m_interfaceUid)
        && !LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.equals(m_interfaceUid);
  }

  @Override
  public boolean isBeanDeletable() {
    return !isBeanReadOnly();
  }

  @Override
  public Collection<LcmElectronicAddressBean> getDuplicateAddressBeans() {
    // Returns the live collection, so adding to it changes this bean's duplicates.
    return m_duplicateAddressBeans;
  }

  @Override
  public void setDuplicateAddressBeans(Collection<LcmElectronicAddressBean> duplicateAddressBeans) {
    // Keeps the given collection itself, not a copy.
    m_duplicateAddressBeans = duplicateAddressBeans != null ? duplicateAddressBeans : new ArrayList<LcmElectronicAddressBean>();
  }

  @Override
  public List<AddressKey> getDuplicateAddressKeys() {
    // Builds a new list on each call, with one key per duplicate in the collection's iteration
    // order; a duplicate without an address key adds null.
    List<AddressKey> keys = new ArrayList<AddressKey>();
    for (LcmElectronicAddressBean bean : m_duplicateAddressBeans) {
      keys.add(bean.getAddressKey());
    }
    return keys;
  }

  @Override
  public boolean equalsIgnoringDuplicates(Object other) {
    if (!(other instanceof LcmElectronicAddressBean)) {
      return false;
    }
    LcmElectronicAddressBean o = (LcmElectronicAddressBean) other;
    // Objects.equals treats two nulls as equal, and the usage codes must match element by element
    // in the same order. The active and loaded flags and the duplicate list are not compared.
    return Objects.equals(getAddressKey(), o.getAddressKey()) && Objects.equals(getItemKey(), o.getItemKey()) && Objects.equals(getChannelUid(), o.getChannelUid())
        && Objects.equals(getTypeUid(), o.getTypeUid()) && Arrays.equals(getAddressUsageUids(), o.getAddressUsageUids()) && isDefaultAddress() == o.isDefaultAddress()
        && Objects.equals(m_interfaceUid, o.m_interfaceUid) && Objects.equals(m_extJoinKey, o.m_extJoinKey) && Objects.equals(m_extJoinNo, o.m_extJoinNo)
        && Objects.equals(getChannelValue(), o.getChannelValue());
  }
}
