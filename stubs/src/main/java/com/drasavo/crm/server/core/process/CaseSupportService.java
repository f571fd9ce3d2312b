// Stand-in for the host platform's CaseSupportService: support for the cases of the process engine, over the team memberships.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ICaseSupportService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class CaseSupportService extends AbstractService implements ICaseSupportService {

  @Override
  public List<UserKey> getTeamUserList(Uid teamUid, Uid partitionUid, Uid teamRoleUid) throws ProcessingException {
    List<UserKey> users = new ArrayList<UserKey>();
    if (teamUid == null) {
      return users;
    }
    for (BsiTeamUser tu : BsiTeamUser.find(teamUid, partitionUid, teamRoleUid, null)) {
      if (!users.contains(tu.getUserKey())) {
        users.add(tu.getUserKey());
      }
    }
    return users;
  }
}
