// Stand-in for the host platform's PhysicalAddressBean: a postal address of a person or company.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class PhysicalAddressBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }
}
