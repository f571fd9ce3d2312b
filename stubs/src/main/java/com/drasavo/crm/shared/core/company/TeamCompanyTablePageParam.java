// Stand-in for the host platform's TeamCompanyTablePageParam: the team whose members' advised companies the table page lists.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  private Uid m_teamUid;

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }
}
