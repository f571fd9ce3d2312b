/*
 * Exports log rows older than a configurable cutoff into a zip archive, records which rows went
 * out, and reports whether more remain. createLogFileArchive scrolls the subclass query, turns
 * each entity into a row with createLogRow, writes it through WebserviceLogFileArchiveBuilder and
 * calls markEntityForDeletion. The subclass's deleteArchivedLogEntries later removes those rows.
 * The cutoff, job descriptor and exported count are instance fields, so one instance serves one
 * run, and createLogFileArchive must run before hasMoreEntriesToArchive.
 */
package ch.local.crm.server.webservice.cleanup.strategy;

import ch.local.crm.shared.webservice.cleanup.MaxWebserviceLogFileSizeParameter;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractNumberParameter;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.ScrollableResults;

public abstract class AbstractWebserviceLogCleanupStrategy<ENTITY> implements IWebserviceLogCleanupStrategy {

  private final long DEFAULT_MAX_FILE_SIZE = 100 * 1024 * 1024; // 100MB
  protected static final int DEFAULT_MONTHS_TO_KEEP = 3;
  private IJobRunDesc m_jobRunDesc = null;
  private int m_exportedEntriesCount = 0;
  /**
   * Computed once in the field initializer, so getResults and entriesToDeleteCount of one instance
   * share a single cutoff for the whole run.
   */
  private Date m_monthsToKeep = calculateMonthsToKeep();

  protected abstract String getLogFilePrefix();

  /**
   * 
   * @return the column names in the order of the log row values
   */
  protected abstract List<String> getColumnNames();

  protected abstract Class<? extends AbstractNumberParameter<Integer>> getMonthToKeepParameterClass();

  protected abstract ScrollableResults getResults();

  protected abstract Object[] createLogRow(ENTITY log);

  protected abstract void markEntityForDeletion(ENTITY log);

  protected abstract long entriesToDeleteCount();

  /**
   * Collapses each run of CR and LF characters into a literal backslash followed by n, so each
   * value stays on one line. For example, "a\r\n\r\nb" becomes a, backslash, n, b, and null
   * becomes an empty string.
   */
  protected String escapeLineBreaks(String input) {
    return input == null ? "" : input.replaceAll("(\\r|\\n|\\r\\n)+", "\\\\n");

  }

  protected File createZipFile(File workingDir) throws ProcessingException {
    try {
      File archiveFile = File.createTempFile("log", ".zip");
      FileUtility.compressArchive(workingDir, archiveFile);
      return archiveFile;
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }
  }

  protected Date getMonthsToKeep() {
    return m_monthsToKeep;
  }

  private Date calculateMonthsToKeep() {
    // A missing parameter value falls back to 3 months. The current time is moved back that many
    // months and cut to midnight, so with 3 the cutoff is the start of the same day three months
    // earlier.
    int monthToKeep = NumberUtility.nvl(PARAMETERS.getValue(getMonthToKeepParameterClass()), DEFAULT_MONTHS_TO_KEEP);
    Date date = DateUtility.addMonths(new Date(), -1 * monthToKeep);
    date = DateUtility.truncDate(date);
    return date;
  }

  /**
   * Read all entries older than date into zip-file and count entries.
   */
  @Override
  public File createLogFileArchive(final IJobRunDesc jobRunDesc) throws ProcessingException {
    m_jobRunDesc = jobRunDesc;
    WebserviceLogFileArchiveBuilder archiveBuilder = new WebserviceLogFileArchiveBuilder(getLogFilePrefix(), getColumnNames(), m_jobRunDesc);
    ISchedulerBaseService svc = SERVICES.getService(ISchedulerBaseService.class);
    svc.logJobInfoMessage(m_jobRunDesc, "Total log entries to archive: " + entriesToDeleteCount());
    ScrollableResults scrollableResults = null;
    try {
      scrollableResults = getResults();
      long lastLogTime = System.currentTimeMillis();
      while (scrollableResults.next()) {
        Object[] results = scrollableResults.get();
        for (int i = 0; i < results.length; i++) {
          // get rows from db
          @SuppressWarnings("unchecked")
          ENTITY log = (ENTITY) results[i];
          // Detaching keeps the persistence context from holding on to every scrolled entity while
          // a large table is exported.
          JPA.detach(log);

          // write to archive
          Object[] row = createLogRow(log);
          archiveBuilder.writeLogRow(row);
          markEntityForDeletion(log);

          m_exportedEntriesCount++;
          // save the memory
          if (m_exportedEntriesCount % 300 == 0) { // check against the file
                                                   // size only every 300
            // entries
            if (archiveBuilder.getCurrentFileSize() > getMaxFileSizeInBytes()) {
              svc.logJobInfoMessage(m_jobRunDesc, "Processed log entries: " + m_exportedEntriesCount);
              return archiveBuilder.createZipFile();
            }
          }

          // Logs progress at most about once a minute, when at least 60 000 ms have passed since
          // the last message.
          if (lastLogTime <= System.currentTimeMillis() - 60 * 1000) {
            svc.logJobInfoMessage(m_jobRunDesc, "Processed log entries: " + m_exportedEntriesCount);
            lastLogTime = System.currentTimeMillis();
          }

        }
      }
    }
    finally {
      if (scrollableResults != null) {
        scrollableResults.close();
      }
    }
    return archiveBuilder.createZipFile();
  }

  public long getMaxFileSizeInBytes() {
    // The parameter is in megabytes. Null, zero or a negative value falls back to 100 MB (104 857
    // 600 bytes), and 50 gives 52 428 800 bytes. The long factors keep values of 2048 and above
    // from overflowing int.
    int fileSizeParameter = NumberUtility.nvl(PARAMETERS.getValue(MaxWebserviceLogFileSizeParameter.class), 0);
    if (fileSizeParameter <= 0) {
      return DEFAULT_MAX_FILE_SIZE;
    }
    else {
      return fileSizeParameter * 1024L * 1024L;
    }
  }

  /**
   * 
   * @return true if the log entries to delete differ from the already archived entries.
   */
  @Override
  public boolean hasMoreEntriesToArchive() {
    // For example, 12 000 rows counted and an archive cut off after 3 000 gives true; exporting
    // all 12 000 gives false.
    if (m_exportedEntriesCount != entriesToDeleteCount()) {
      return true;
    }
    return false;
  }

}
