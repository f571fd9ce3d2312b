// Stand-in for the host platform's ContactCenterInboxTablePageParam: what the contact center inbox is narrowed to (one case frame, or all).
package com.drasavo.crm.shared.core.processframe.wizard;

import java.io.Serializable;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

public class ContactCenterInboxTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CaseFrameKey m_caseFrameKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }
}
