/*
 * Schedules the cleanup of the webservice log table under JOB_ID with the inherited default
 * pattern, and gives every run a new SoapWebserviceLogCleanupStrategy.
 */
package ch.local.crm.server.webservice.cleanup;

import ch.local.crm.server.webservice.cleanup.strategy.IWebserviceLogCleanupStrategy;
import ch.local.crm.server.webservice.cleanup.strategy.SoapWebserviceLogCleanupStrategy;

public class SoapWebserviceLogCleanupJob extends AbstractWebserviceLogCleanupJob { 

  public static final long JOB_ID = 145651L;
  
  public SoapWebserviceLogCleanupJob() {
    super(JOB_ID, "Soap Webservice Log Cleanup Job");
  }

  @Override
  public IWebserviceLogCleanupStrategy createWebserviceCleanupStrategy() {
    return new SoapWebserviceLogCleanupStrategy();
  }

}
