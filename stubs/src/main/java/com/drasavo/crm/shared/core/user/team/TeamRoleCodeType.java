// Stand-in for the host platform's TeamRoleCodeType: the role of a user in a team (code type 109485, the type of the team role uid columns).
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TeamRoleCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 109485L;

  /**
   * The leader of the team.
   */
  public static class TeamLeader extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109486L;
    public static final Uid UID = Uid.create(ID, TeamRoleCodeType.class);
  }
}
