// Stand-in for the host platform's TeamCaseTablePageParam: parameter of the page with the open cases whose current step is with the team.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private Uid m_teamUid;

  public TeamCaseTablePageParam() {
  }

  public TeamCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }
}
