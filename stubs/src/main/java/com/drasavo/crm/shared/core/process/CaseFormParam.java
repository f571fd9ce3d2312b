// Stand-in for the host platform's CaseFormParam: which case the case form loads.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import java.io.Serializable;

public class CaseFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private CaseKey m_caseKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }
}
