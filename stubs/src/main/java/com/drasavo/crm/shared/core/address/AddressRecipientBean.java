// Stand-in for the host platform's AddressRecipientBean: the recipient line of a formatted address.
package com.drasavo.crm.shared.core.address;

import java.io.Serializable;

public class AddressRecipientBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }
}
