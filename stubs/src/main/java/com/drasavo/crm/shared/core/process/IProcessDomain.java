// Stand-in for the host platform's IProcessDomain: the shared side of the process domain (makes its case parameters).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;

public interface IProcessDomain extends IDomain {

  /**
   * A new parameter for creating a case in the current partition.
   */
  CaseParam createCaseParam();

  /**
   * The shared helpers for cases.
   */
  CaseSupport getCaseSupport();

  /**
   * The subject prefix of the mails of a case, by which replies are matched to it ("[caseNo] "; empty without number).
   */
  String getCaseSubject(String caseNo);

  /**
   * The subject prefix of the mails of a case for a recipient language.
   */
  String getCaseSubject(String caseNo, Uid languageUid);
}
