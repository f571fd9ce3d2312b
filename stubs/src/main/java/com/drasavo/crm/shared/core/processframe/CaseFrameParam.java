// Stand-in for the host platform's CaseFrameParam: what a new case frame is created from (its communication, channel, team, creation date).
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.Date;

public class CaseFrameParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CommunicationKey m_communicationKey;
  private Uid m_channelUid;
  private Uid m_teamUid;
  private Date m_creationDate;
  private boolean m_acquireLock;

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

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
