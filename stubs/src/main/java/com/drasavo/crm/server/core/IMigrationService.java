// Stand-in for the host platform's IMigrationService: brings the database up to the state the running version expects.
package com.drasavo.crm.server.core;

import org.eclipse.scout.service.IService;

public interface IMigrationService extends IService {

  /**
   * @return false if a migration step failed
   */
  boolean migrateAll();
}
