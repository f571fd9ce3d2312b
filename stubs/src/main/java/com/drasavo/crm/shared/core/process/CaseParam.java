// Stand-in for the host platform's CaseParam: what a new case is created from (process, person, case frame).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.io.Serializable;

public class CaseParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private Uid m_processUid;
  private PersonKey m_personKey;
  private CaseFrameKey m_caseFrameKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }
}
