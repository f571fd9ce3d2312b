// Stand-in for the host platform's permission level service: the level the current user holds for a permission.
package com.drasavo.crm.shared.core.common.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IPermissionLevelService extends IService {

  /**
   * The highest level of the current user's access control entries for the permission (by its name
   * or class name), 0 if none.
   */
  int getPermissionLevel(String permissionName, Uid partitionUid) throws ProcessingException;
}
