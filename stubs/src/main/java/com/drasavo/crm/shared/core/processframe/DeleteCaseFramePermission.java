// Stand-in for the host platform's DeleteCaseFramePermission: deleting a case frame.
package com.drasavo.crm.shared.core.processframe;

import java.security.BasicPermission;

public class DeleteCaseFramePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final CaseFrameKey m_caseFrameKey;

  public DeleteCaseFramePermission(CaseFrameKey caseFrameKey) {
    super("DeleteCaseFramePermission");
    m_caseFrameKey = caseFrameKey;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }
}
