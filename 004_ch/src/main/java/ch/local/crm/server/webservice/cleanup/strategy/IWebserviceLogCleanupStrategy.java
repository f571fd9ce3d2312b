package ch.local.crm.server.webservice.cleanup.strategy;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import java.io.File;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Per-run archive and delete steps for one log type; createLogFileArchive must be called first.
 */
public interface IWebserviceLogCleanupStrategy {

  /**
   * Create a zip file with the entries that are older then the attribute date
   */
  public File createLogFileArchive(IJobRunDesc jobRunDesc) throws ProcessingException;
  
  /**
   * Returns the number of rows actually deleted.
   */
  public int deleteArchivedLogEntries();

	/**
	 * Only meaningful after createLogFileArchive.
	 */
	public boolean hasMoreEntriesToArchive();
  
}
