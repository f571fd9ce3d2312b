// Stand-in for the host platform's PhoneCorrespondenceFormParam: which phone correspondence (a communication by phone) the form loads.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class PhoneCorrespondenceFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CommunicationKey m_communicationKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }
}
