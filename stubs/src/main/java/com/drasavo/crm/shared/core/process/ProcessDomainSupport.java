// Stand-in for the host platform's ProcessDomainSupport: the default shared support of the process domain.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessDomainSupport implements IProcessDomain {

  @Override
  public CaseParam createCaseParam() {
    CaseParam param = new CaseParam();
    param.setPartitionUid(PartitionUid.get());
    return param;
  }

  @Override
  public CaseSupport getCaseSupport() {
    return new CaseSupport();
  }

  @Override
  public String getCaseSubject(String caseNo) {
    return caseNo != null && caseNo.length() > 0 ? "[" + caseNo + "] " : "";
  }

  /**
   * The prefix holds only the case number, so it is the same in every language.
   */
  @Override
  public String getCaseSubject(String caseNo, Uid languageUid) {
    return getCaseSubject(caseNo);
  }
}
