/*
 * Scheduled job that exports created invoice copy orders to a CSV file under the remote file root
 * and then updates the status of those orders. execRun loads the orders once into m_orderList and
 * turns them into four-column rows. It writes a header, the rows and a trailer with file name,
 * creation time and row count. Only after a successful write does it pass the same list to
 * updateStatusInvoiceCopyOrders, and fields set during loading are read by the export step, so
 * loading must come first.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.server.persistence.orm.BsiXInvoiceCopyOrder;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.csv.CsvHelper;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class LcmExportInvoiceCopyOrderJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmExportInvoiceCopyOrderJob.class);

  public static final long JOB_ID = 158589L;
  /**
   * Formats each order's creation time as day.month.year, an underscore, then hours, minutes and
   * seconds without separators.
   */
  private static final String DATE_FORMAT = "dd.MM.yyyy_HHmmss";
  /**
   * Width of each row array; it must match the four values getData adds per order.
   */
  private static final int COLUMN_COUNT = 4;
  private static final String NEW_LINE_SEPARATOR = "\n";
  private static final String ENCODING = "UTF-8";

  /**
   * Set at the start of each run for scheduler logging and cleared in the finally block of
   * exportToCsvFile.
   */
  private IJobRunDesc m_jobRunDesc;

  private String m_fileName;
  private String m_filePath;
  private int m_rowsCount = 0;

  private List<BsiXInvoiceCopyOrder> m_orderList;

  public LcmExportInvoiceCopyOrderJob() {
    super(JobKey.create(JOB_ID), "Export Invoice Copy Orders", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(6l));
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("init ").append(getClass().getName()).append("...").toString());
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Stored before loading so that error logging in exportToCsvFile and doClose can attach
    // messages to this run.
    m_jobRunDesc = jobRunDesc;

    Object[][] data = initJobAndLoadData();
    exportToCsvFile(data);
    // Reached only when the export returned normally, so a failed write leaves the status of the
    // orders unchanged.
    SERVICES.getService(ILcmInvoiceBaseService.class).updateStatusInvoiceCopyOrders(getOrderList());
    // m_jobRunDesc is reset after the export, so the parameter is used here
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Finished exporting and updated status for invoice copy orders. ");
  }

  private Object[][] initJobAndLoadData() throws ProcessingException {
    // This list is the single source for the rows, the trailer count and the later status update,
    // so the orders updated are exactly those written. With no orders, the file still gets a
    // header and a trailer reporting 0.
    setOrderList(SERVICES.getService(ILcmInvoiceBaseService.class).loadCreatedInvoiceCopyOrders());
    Object[][] data = getData(getOrderList());

    setRowsCount(getOrderList().size());
    setFileName(ExportInvoiceCopyOrderConfig.getFileName());

    // The directory path ends with the platform separator so the file name can be appended
    // directly in exportToCsvFile.
    setFilePath(new StringBuilder().append(SERVICES.getService(RemoteFileService.class).getRootPath()).append(
        System.getProperty("file.separator")).toString());
    return data;
  }

  private void exportToCsvFile(Object[][] dataset) throws ProcessingException {
    File f = new File(new StringBuilder(getFilePath()).append(getFileName()).toString());
    Writer fileWriter = null;
    try {
      fileWriter = new OutputStreamWriter(new FileOutputStream(f), ENCODING);
      CsvHelper csvHelp = new CsvHelper(null, ExportInvoiceCopyOrderConfig.getSeparator(), null, NEW_LINE_SEPARATOR);

      csvHelp.setColumnNames(ExportInvoiceCopyOrderConfig.getColumnNames());

      csvHelp.exportHeaderRows(fileWriter, true, false);
      for (Object[] row : dataset) {
        csvHelp.exportDataRow(row, fileWriter, false);
      }
      // The trailer follows the data rows as three lines: file name, creation text with the
      // current time, and row count. The last line has no trailing newline.
      addTrailerToFile(fileWriter);
    }
    catch (IOException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(m_jobRunDesc, new StringBuilder("Error exporting invoice copy orders. ").append(e.getMessage()).toString(), e);
      LOG.error(e.getMessage());
      throw new ProcessingException(e.getMessage(), e);
    }
    catch (IllegalArgumentException e) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(m_jobRunDesc, new StringBuilder("Error exporting invoice copy orders. ").append(e.getMessage()).toString(), e);
      LOG.error(e.getMessage());
      throw new ProcessingException(e.getMessage(), e);
    }
    finally {
      // Closed before m_jobRunDesc is cleared so that a close failure can still be logged to this
      // run. If closing throws, that exception replaces any from the try block and the reset below
      // is skipped.
      doClose(fileWriter);

      m_jobRunDesc = null;
    }
  }

  private void addTrailerToFile(Writer fileWriter) throws IOException {
    fileWriter.write(getFileName());
    fileWriter.write(NEW_LINE_SEPARATOR);
    fileWriter.write(StringUtility.join(" ", TEXTS.get("CreateDateIs"), CoreUtility.now()));
    fileWriter.write(NEW_LINE_SEPARATOR);
    fileWriter.write(StringUtility.join(" ", TEXTS.get("CountDataSetsIs"), getRowsCount()));
  }

  private void doClose(Writer fileWriter) throws ProcessingException {
    try {
      if (fileWriter != null) {
        fileWriter.close();
      }
    }
    catch (IOException e) {
      LOG.error(e.getMessage());
      SERVICES.getService(ISchedulerBaseService.class).logJobException(m_jobRunDesc, new StringBuilder("Error closing fileWriter after exporting invoice copy orders. ").append(e.getMessage()).toString(), e);
      throw new ProcessingException(e.getMessage(), e);
    }
  }

  private Object[][] getData(List<BsiXInvoiceCopyOrder> orderList) {
    // Rows are sized by order count, and each slot is then replaced by the array built from the
    // list: joinNo, invoiceNo, formatted creation time, email.
    Object[][] rows = new Object[orderList.size()][COLUMN_COUNT];
    for (int i = 0; i < orderList.size(); i++) {
      BsiXInvoiceCopyOrder order = orderList.get(i);
      List<Object> row = new ArrayList<>();
      row.add(order.getJoinNo());
      row.add(order.getInvoiceNo());
      row.add(DateUtility.format(order.getEvtCreate(), DATE_FORMAT));
      row.add(order.getEmail());
      rows[i] = row.toArray();
    }
    return rows;
  }

  /**
   * These accessors synchronize on the job instance, and the fields hold per-run state that every
   * run overwrites.
   */
  public synchronized IJobRunDesc getJobRunDesc() {
    return m_jobRunDesc;
  }

  public synchronized void setJobRunDesc(IJobRunDesc jobRunDesc) {
    m_jobRunDesc = jobRunDesc;
  }

  public synchronized String getFileName() {
    return m_fileName;
  }

  public synchronized void setFileName(String fileName) {
    m_fileName = fileName;
  }

  public synchronized int getRowsCount() {
    return m_rowsCount;
  }

  public synchronized void setRowsCount(int rowsCount) {
    m_rowsCount = rowsCount;
  }

  public synchronized List<BsiXInvoiceCopyOrder> getOrderList() {
    return m_orderList;
  }

  public synchronized void setOrderList(List<BsiXInvoiceCopyOrder> orderList) {
    m_orderList = orderList;
  }

  public synchronized String getFilePath() {
    return m_filePath;
  }

  public synchronized void setFilePath(String filePath) {
    m_filePath = filePath;
  }
}
