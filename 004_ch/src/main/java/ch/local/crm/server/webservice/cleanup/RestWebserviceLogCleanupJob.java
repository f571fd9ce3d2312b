/*
 * Schedules the cleanup of the rest log table under JOB_ID with the inherited default pattern, and
 * gives every run a new RestWebserviceLogCleanupStrategy.
 */
package ch.local.crm.server.webservice.cleanup;

import ch.local.crm.server.webservice.cleanup.strategy.IWebserviceLogCleanupStrategy;
import ch.local.crm.server.webservice.cleanup.strategy.RestWebserviceLogCleanupStrategy;

public class RestWebserviceLogCleanupJob extends AbstractWebserviceLogCleanupJob { 

  public static final long JOB_ID = 145633L;
  
  public RestWebserviceLogCleanupJob() {
    super(JOB_ID, "Rest Webservice Log Cleanup Job");
  }

  @Override
  public IWebserviceLogCleanupStrategy createWebserviceCleanupStrategy() {
    return new RestWebserviceLogCleanupStrategy();
  }

}
