// Stand-in for the host platform's PhoneCorrespondenceFormData: the data of the phone correspondence form (which communication by phone it edits).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PhoneCorrespondenceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CommunicationKey m_communicationKey;

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }
}
