/*
 * Contract for one cleanup pass. The strategy decides which log rows are archived and deleted, and
 * jobRunDesc names the run for its log messages and stored file.
 */
package ch.local.crm.server.webservice.cleanup;

import ch.local.crm.server.webservice.cleanup.strategy.IWebserviceLogCleanupStrategy;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IWebserviceLogCleanupJobService extends IService {

  public void cleanup(IJobRunDesc jobRunDesc, IWebserviceLogCleanupStrategy strategy) throws ProcessingException;

}
