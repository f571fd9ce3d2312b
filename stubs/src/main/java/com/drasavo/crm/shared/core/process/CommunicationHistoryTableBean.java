// Stand-in for the host platform's CommunicationHistoryTableBean: one row of a case's communication history (the communication, its case step, an HTML summary, channel, date and direction).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;

import java.io.Serializable;
import java.util.Date;

public class CommunicationHistoryTableBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private CommunicationKey m_communicationKey;
  private CaseStepKey m_caseStepKey;
  private String m_name;
  private Uid m_channelUid;
  private Date m_sentDate;
  private boolean m_inbound;

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  public void setName(String name) {
    m_name = name;
  }

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  public void setSentDate(Date sentDate) {
    m_sentDate = sentDate;
  }

  public void setInbound(boolean inbound) {
    m_inbound = inbound;
  }
}
