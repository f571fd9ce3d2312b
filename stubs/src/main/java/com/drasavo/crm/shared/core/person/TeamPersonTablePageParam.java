// Stand-in for the host platform's TeamPersonTablePageParam: the team whose members the table page lists.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
  private Uid m_teamUid;

  public Uid getTeamUid() {
    return m_teamUid;
  }

  public void setTeamUid(Uid teamUid) {
    m_teamUid = teamUid;
  }
}
