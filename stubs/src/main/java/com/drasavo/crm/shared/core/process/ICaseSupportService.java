// Stand-in for the host platform's ICaseSupportService: support for the cases of the process engine (who may get a case).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICaseSupportService extends IService {

  /**
   * The users of the team in the partition that have the team role (any role if null).
   */
  List<UserKey> getTeamUserList(Uid teamUid, Uid partitionUid, Uid teamRoleUid) throws ProcessingException;
}
