// Stand-in for the framework's CsvHelper: writes rows as CSV (column separator, optional text delimiter, line separator; dates and numbers in the locale's format).
package org.eclipse.scout.commons.csv;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;

public class CsvHelper {
  private final Locale m_locale;
  private final String m_colSeparator;
  private final String m_textDelimiter;
  private final String m_lineSeparator;
  private List<String> m_columnNames = new ArrayList<String>();

  public CsvHelper(Locale locale, char colSeparator, char textDelimiter, String lineSeparator) {
    this(locale, String.valueOf(colSeparator), String.valueOf(textDelimiter), lineSeparator);
  }

  /**
   * @param locale
   *          formats dates and numbers (null: their plain text)
   * @param textDelimiter
   *          encloses text cells (null: none)
   */
  public CsvHelper(Locale locale, String colSeparator, String textDelimiter, String lineSeparator) {
    m_locale = locale;
    m_colSeparator = colSeparator != null ? colSeparator : ",";
    m_textDelimiter = textDelimiter;
    m_lineSeparator = lineSeparator != null ? lineSeparator : "\n";
  }

  public void setColumnNames(List<String> columnNames) {
    m_columnNames = columnNames != null ? new ArrayList<String>(columnNames) : new ArrayList<String>();
  }

  public List<String> getColumnNames() {
    return m_columnNames;
  }

  /**
   * Writes the row of column names if writeColumnNames (this stand-in keeps no column types).
   */
  public void exportHeaderRows(Writer w, boolean writeColumnNames, boolean writeColumnTypes) throws ProcessingException {
    if (writeColumnNames) {
      exportDataRow(m_columnNames.toArray(), w, false);
    }
  }

  public void exportDataRow(Object[] row, Writer w, boolean flush) throws ProcessingException {
    try {
      StringBuilder b = new StringBuilder();
      for (int i = 0; row != null && i < row.length; i++) {
        if (i > 0) {
          b.append(m_colSeparator);
        }
        b.append(format(row[i]));
      }
      b.append(m_lineSeparator);
      w.write(b.toString());
      if (flush) {
        w.flush();
      }
    }
    catch (IOException e) {
      throw new ProcessingException("writing CSV row", e);
    }
  }

  private String format(Object o) {
    if (o == null) {
      return "";
    }
    if (o instanceof Date) {
      return m_locale != null ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_locale).format((Date) o) : o.toString();
    }
    if (o instanceof Number) {
      return m_locale != null ? NumberFormat.getInstance(m_locale).format(o) : o.toString();
    }
    String s = o.toString();
    if (m_textDelimiter != null && !m_textDelimiter.isEmpty()) {
      return m_textDelimiter + s.replace(m_textDelimiter, m_textDelimiter + m_textDelimiter) + m_textDelimiter;
    }
    return s;
  }
}
