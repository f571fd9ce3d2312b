// Stand-in for the host platform's AbstractAddressBean: what postal and electronic addresses of a company or person share (key, owner, channel, type, usages, default flag).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.io.Serializable;

public abstract class AbstractAddressBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private AddressKey m_addressKey;
  private AddressKey m_masterAddressKey;
  private IDomainRootKey m_itemKey;
  private CompanyKey m_referencedCompanyKey;
  private Uid m_channelUid;
  private Uid m_typeUid;
  private Uid[] m_addressUsageUids;
  private boolean m_defaultAddress;
  private String m_addressNo;

  protected AbstractAddressBean() {
  }

  /**
   * A copy of the other bean's values.
   */
  protected AbstractAddressBean(AbstractAddressBean other) {
    m_addressKey = other.m_addressKey;
    m_masterAddressKey = other.m_masterAddressKey;
    m_itemKey = other.m_itemKey;
    m_referencedCompanyKey = other.m_referencedCompanyKey;
    m_channelUid = other.m_channelUid;
    m_typeUid = other.m_typeUid;
    m_addressUsageUids = other.m_addressUsageUids != null ? other.m_addressUsageUids.clone() : null;
    m_defaultAddress = other.m_defaultAddress;
    m_addressNo = other.m_addressNo;
  }

  public AddressKey getAddressKey() {
    return m_addressKey;
  }

  public void setAddressKey(AddressKey addressKey) {
    m_addressKey = addressKey;
  }

  /**
   * The address this one refers to (e.g. a person's reference to its company's address).
   */
  public AddressKey getMasterAddressKey() {
    return m_masterAddressKey;
  }

  public void setMasterAddressKey(AddressKey masterAddressKey) {
    m_masterAddressKey = masterAddressKey;
  }

  /**
   * The company or person the address belongs to.
   */
  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }

  public CompanyKey getReferencedCompanyKey() {
    return m_referencedCompanyKey;
  }

  public void setReferencedCompanyKey(CompanyKey referencedCompanyKey) {
    m_referencedCompanyKey = referencedCompanyKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }

  public Uid[] getAddressUsageUids() {
    return m_addressUsageUids;
  }

  public void setAddressUsageUids(Uid[] addressUsageUids) {
    m_addressUsageUids = addressUsageUids;
  }

  public boolean isDefaultAddress() {
    return m_defaultAddress;
  }

  public void setDefaultAddress(boolean defaultAddress) {
    m_defaultAddress = defaultAddress;
  }

  public String getAddressNo() {
    return m_addressNo;
  }

  public void setAddressNo(String addressNo) {
    m_addressNo = addressNo;
  }
}
