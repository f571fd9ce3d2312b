/*
 * Writes rows as pipe-separated CSV into numbered log files inside a fresh temporary directory,
 * then zips that directory and removes the temporary files. The constructor prepares the CSV
 * helper and the working directory, and opens the first file with its header row. After that,
 * writeLogRow appends to the open writer and getCurrentFileSize reports the current file's length
 * on disk. createZipFile closes the writer, compresses the directory, deletes its files and the
 * directory, and logs a job warning if the directory remains.
 */
package ch.local.crm.server.webservice.cleanup.strategy;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.csv.CsvHelper;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.nls.NlsUtility;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class WebserviceLogFileArchiveBuilder {

  private final String LOG_FILE_PREFIX;
  private int m_logFileCount = 0;
  private List<String> m_columnNames;
  private File m_workingDir;
  private File m_currentLogFile;

  private CsvHelper m_csvHelper;

  private Writer m_writer;
  private IJobRunDesc m_jobRunDesc;

  /**
   * Order matters: the column names must be stored before createCsvHelper reads them, and the
   * working directory must exist before the first log file is named inside it.
   */
  public WebserviceLogFileArchiveBuilder(String logFilePrefix, List<String> columnNames, IJobRunDesc jobRunDesc) throws ProcessingException {
    LOG_FILE_PREFIX = logFilePrefix;
    m_columnNames = columnNames;
    m_csvHelper = createCsvHelper();
    m_workingDir = createWorkingDirectory();
    m_jobRunDesc = jobRunDesc;
    createNewLogFileWithHeader();
  }

  /**
   * The next file name is taken before the previous writer is closed, so a failed close reports
   * the new file's path. The header row is written to the new writer, so each file starts with the
   * column names.
   */
  private void createNewLogFileWithHeader() throws ProcessingException {
    m_currentLogFile = createNewLogFile();
    if (m_writer != null) {
      try {
        m_writer.close();
      }
      catch (IOException e) {
        throw new ProcessingException(m_currentLogFile.getAbsolutePath(), e);
      }
    }
    m_writer = constructNewWriter();
    m_csvHelper.exportHeaderRows(m_writer, true, false);
  }

  private Writer constructNewWriter() throws ProcessingException {
    try {
      // The stream writer buffers its output, so rows become visible in the file's length only
      // after a flush or close.
      return new OutputStreamWriter(new FileOutputStream(m_currentLogFile));
    }
    catch (FileNotFoundException e) {
      throw new ProcessingException(m_currentLogFile.getAbsolutePath(), e);
    }
  }

  private File createWorkingDirectory() throws ProcessingException {
    try {
      // createTempFile reserves a unique name; deleting it and calling mkdirs turns that name into
      // a directory. The results of delete and mkdirs are not checked.
      File f = File.createTempFile("log", "");
      f.delete();
      f.mkdirs();
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }
  }

  private CsvHelper createCsvHelper() {
    // Fields are separated by '|', quoted with '"' and lines end with "\n", using the default
    // locale.
    CsvHelper csvHelper = new CsvHelper(NlsUtility.getDefaultLocale(), '|', '"', "\n");
    csvHelper.setColumnNames(m_columnNames);
    return csvHelper;
  }

  /**
   * Must be the last call: closing the writer flushes the buffered rows to disk before the
   * directory is compressed.
   */
  public File createZipFile() throws ProcessingException {
    try {
      m_writer.close();
    }
    catch (IOException e1) {
      throw new ProcessingException(m_currentLogFile.getAbsolutePath(), e1);
    }

    try {
      File archiveFile = File.createTempFile("log", ".zip");
      FileUtility.compressArchive(m_workingDir, archiveFile);

      // delete tmp log files
      for (String filename : m_workingDir.list()) {
        File currentFile = new File(m_workingDir.getPath(), filename);
        currentFile.delete();
      }
      // delete working dir
      boolean deleted = m_workingDir.delete();
      if (!deleted) {
        SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(m_jobRunDesc, "Could not delete tmp directory: " + m_workingDir.getAbsolutePath());
      }
      return archiveFile;
    }
    catch (IOException e) {
      throw new ProcessingException(TEXTS.get("ErrorAndRetryTextDefault"), e);
    }
  }

  private File createNewLogFile() {
    // With prefix "wslog" the first call gives "wslog0.log" and leaves the counter at 1, so the
    // next file is "wslog1.log".
    File file = new File(m_workingDir, LOG_FILE_PREFIX + m_logFileCount + ".log");
    m_logFileCount++;
    return file;
  }

  public void writeLogRow(Object[] row) throws ProcessingException {
    m_csvHelper.exportDataRow(row, m_writer, false);
  }

  /**
   * File.length returns 0 for a missing file and does not count bytes still held in the writer's
   * buffer.
   */
  public long getCurrentFileSize() {
    return m_currentLogFile.length();
  }

}
