// Stand-in for the host platform's RecipientAddressBean: a recipient (person or company) of a document with the address it is sent to.
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.io.Serializable;

public class RecipientAddressBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final ILegalEntityKey m_recipientKey;
  private final AddressKey m_addressKey;

  public RecipientAddressBean(ILegalEntityKey recipientKey, AddressKey addressKey) {
    m_recipientKey = recipientKey;
    m_addressKey = addressKey;
  }

  public ILegalEntityKey getRecipientKey() {
    return m_recipientKey;
  }

  public AddressKey getAddressKey() {
    return m_addressKey;
  }
}
