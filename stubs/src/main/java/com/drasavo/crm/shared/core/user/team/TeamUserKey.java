// Stand-in for the host platform's TeamUserKey: the key of a member (user in a role) of a team.
package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of a member of a team: team, user, role in the team.
 */
public class TeamUserKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private TeamUserKey(Uid teamUid, UserKey userKey, Uid roleUid) {
    super(teamUid, userKey, roleUid);
  }

  public static TeamUserKey createEx(Uid teamUid, UserKey userKey, Uid roleUid) {
    return new TeamUserKey(teamUid, userKey, roleUid);
  }

  public Uid getTeamUid() {
    return (Uid) getValue(0);
  }

  public UserKey getUserKey() {
    return (UserKey) getValue(1);
  }

  public Uid getRoleUid() {
    return (Uid) getValue(2);
  }

}
