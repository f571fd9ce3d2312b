// Stand-in for the host platform's ILDAPService: the user sync from the directory (LDAP) that its job runs.
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILDAPService extends IService {

  /**
   * Creates and updates the users (with their persons and employees) from the directory.
   */
  void insertOrUpdateUserFromLDAP(IJobRunDesc jobRunDesc) throws ProcessingException;
}
