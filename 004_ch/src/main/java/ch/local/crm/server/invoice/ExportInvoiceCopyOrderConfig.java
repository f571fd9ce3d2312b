package ch.local.crm.server.invoice;

import com.drasavo.crm.shared.core.common.CoreUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Convenience class for holding constants and utility methods to get the config
 * properties for CSV export of ExportInvoiceCopyOrders.
 */
public final class ExportInvoiceCopyOrderConfig {

  private static final String DATE_TIME_FORMAT = "yyyyMMdd_HHmm";
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ExportInvoiceCopyOrderConfig.class);

  /**
   * name of property : file name for export file.
   */
  public static final String ATTRIBUTE_FILE_NAME = "fileName";
  /**
   * name of property : separator for export file.
   */
  public static final String ATTRIBUTE_SEPARATOR = "separator";
  /**
   * name of property : column names for export file.
   * <p>
   * property-values are separated by ","
   */
  public static final String ATTRIBUTE_COLUMN_NAMES = "columnNames";
  /**
   * name of property : should header be written or not.
   */
  public static final String ATTRIBUTE_WRITE_HEADER = "writeHeader";

  private static final String errorMessagePart = "for CVS export of invoice copy orders not found.";

  private static final String m_defaultSeparator = ",";
  /**
   * The timestamp and ".csv" are appended to this prefix, so no extension belongs here.
   */
  private static final String m_defaultFileName = "LCM_ABACUS_RG-Nachdrucke_";
  private static final String m_defaultColumnNames = "KndNr,RechnungsNr,Datum der Bestellung,eMail";
  private static final String CSV_FILE_EXTENSION = "csv";

  private ExportInvoiceCopyOrderConfig() {
  }

  /**
   * gets the full FileName resulting of FileName and actual Date
   *
   * @return fileName
   */
  public static String getFileName() throws ProcessingException {
    // A property that is missing or empty falls back to the default prefix, with a warning.
    String fileName = ConfigIniUtility.getProperties(ExportInvoiceCopyOrderConfig.class).get(ATTRIBUTE_FILE_NAME);

    if (StringUtility.isNullOrEmpty(fileName)) {
      LOG.warn("FileName " + errorMessagePart + " Use default fileName: ["
          + m_defaultFileName + "YYYYMMTT_HHMM" + ".csv] ");
      fileName = m_defaultFileName;
    }

    fileName = concatCompleteFileName(fileName);
    return fileName;
  }

  /**
   * concat the complete file name with actual date
   */
  private static String concatCompleteFileName(String fileName) {
    // Example: prefix "X_" at 14:05 on 3 Feb 2024 gives "X_20240203_1405.csv". Minute resolution
    // means two exports in the same minute get the same name.
    String dateString = DateUtility.format(CoreUtility.now(), DATE_TIME_FORMAT);
    StringBuilder sb = new StringBuilder(fileName);
    sb.append(dateString);
    sb.append(".");
    sb.append(CSV_FILE_EXTENSION);

    return sb.toString();
  }

  /**
   * @return gets the Separator
   */
  public static String getSeparator() throws ProcessingException {
    String separator = ConfigIniUtility.getProperties(ExportInvoiceCopyOrderConfig.class).get(ATTRIBUTE_SEPARATOR);

    if (StringUtility.isNullOrEmpty(separator)) {
      LOG.warn("Separator " + errorMessagePart + " Use default separator: [" + m_defaultSeparator + "] ");
      separator = m_defaultSeparator;
    }

    return separator;
  }

  /**
   * gets the list of columnNames
   */
  public static List<String> getColumnNames() throws ProcessingException {
    // Entries are always split on ",", whatever the configured separator is. StringTokenizer drops
    // empty entries, so "a,,b" yields two names. Spaces are kept.
    List<String> columnNamesList = new ArrayList<String>();

    String columnNames = ConfigIniUtility.getProperties(ExportInvoiceCopyOrderConfig.class).get(ATTRIBUTE_COLUMN_NAMES);

    if (StringUtility.isNullOrEmpty(columnNames)) {
      LOG.warn(ATTRIBUTE_COLUMN_NAMES + " " + errorMessagePart + " Use default columnNames: [ ] ");

      columnNames = m_defaultColumnNames;
    }

    StringTokenizer st = new StringTokenizer(columnNames, m_defaultSeparator);

    while (st.hasMoreTokens()) {
      columnNamesList.add(st.nextToken());
    }

    return columnNamesList;
  }

  /**
   * Should header be written
   *
   * @throws ProcessingException
   */
  public static boolean isWriteHeader() throws ProcessingException {

    String writeHeaderString = ConfigIniUtility.getProperties(ExportInvoiceCopyOrderConfig.class).get(ATTRIBUTE_WRITE_HEADER);

    // A header is written when the property is missing or empty.
    if (StringUtility.isNullOrEmpty(writeHeaderString)) {
      LOG.warn(ATTRIBUTE_WRITE_HEADER + " " + errorMessagePart);
      return true;
    }

    // Only "true", in any letter case, gives true; any other text gives false, with no warning.
    return Boolean.valueOf(writeHeaderString);
  }

}
