// Stand-in for the framework's CsvSqlAdapter: loads the lines of a CSV file into a table through an ISqlService.
package org.eclipse.scout.rt.server.services.common.csv;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

public class CsvSqlAdapter {
  private final ISqlService m_sqlService;

  public CsvSqlAdapter(ISqlService sqlService) {
    m_sqlService = sqlService;
  }

  /**
   * Inserts one row per data line (after headerRowCount lines) into the table: the group key, the
   * line number (from 1) and the values of the columns (all as text). Without
   * allowVariableColumnCount a line with another number of values than columns fails; with it,
   * missing values are null and extra ones are left out.
   */
  public void importDataIntoTable(File file, String encoding, Locale locale, int headerRowCount, String colSeparator, String textDelimiter, String tableName, String groupKeyColumnName, Object groupKeyValue, String lineNumberColumnName,
      List<String> columnNames, List<String> columnTypes, boolean allowVariableColumnCount) throws ProcessingException {
    List<List<String>> lines;
    try {
      lines = parse(new String(Files.readAllBytes(file.toPath()), Charset.forName(encoding != null ? encoding : "UTF-8")), colSeparator.charAt(0), textDelimiter != null && !textDelimiter.isEmpty() ? textDelimiter.charAt(0) : 0);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + file, e);
    }
    StringBuilder sql = new StringBuilder("INSERT INTO " + tableName + " (" + groupKeyColumnName + ", " + lineNumberColumnName);
    StringBuilder values = new StringBuilder(" VALUES (:groupKey, :lineNr");
    for (int c = 0; c < columnNames.size(); c++) {
      sql.append(", ").append(columnNames.get(c));
      values.append(", :c").append(c);
    }
    String insert = sql.append(")").append(values).append(")").toString();
    for (int i = headerRowCount; i < lines.size(); i++) {
      List<String> line = lines.get(i);
      if (line.size() != columnNames.size() && !allowVariableColumnCount) {
        throw new ProcessingException("line " + (i + 1) + " of " + file.getName() + " has " + line.size() + " values, expected " + columnNames.size());
      }
      List<Object> binds = new ArrayList<Object>();
      binds.add(new NVPair("groupKey", groupKeyValue));
      binds.add(new NVPair("lineNr", (long) (i - headerRowCount + 1)));
      // This stub ignores columnTypes and locale and binds every value as text, unlike Scout's
      // CsvSqlAdapter, which converts each value to the type given for its column.
      for (int c = 0; c < columnNames.size(); c++) {
        binds.add(new NVPair("c" + c, c < line.size() ? line.get(c) : null));
      }
      m_sqlService.insert(insert, binds.toArray());
    }
  }

  /**
   * The lines (blank ones left out) with their values; a value in text delimiters may hold
   * separators, line breaks and doubled delimiters.
   */
  private static List<List<String>> parse(String text, char sep, char delim) {
    List<List<String>> lines = new ArrayList<List<String>>();
    List<String> line = new ArrayList<String>();
    StringBuilder value = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (quoted) {
        if (ch == delim && i + 1 < text.length() && text.charAt(i + 1) == delim) {
          value.append(ch);
          i++;
        }
        else if (ch == delim) {
          quoted = false;
        }
        else {
          value.append(ch);
        }
      }
      else if (delim != 0 && ch == delim) {
        quoted = true;
      }
      else if (ch == sep) {
        line.add(value.toString());
        value.setLength(0);
      }
      else if (ch == '\n' || ch == '\r') {
        if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
          i++;
        }
        endLine(lines, line, value);
        line = new ArrayList<String>();
      }
      else {
        value.append(ch);
      }
    }
    endLine(lines, line, value);
    return lines;
  }

  private static void endLine(List<List<String>> lines, List<String> line, StringBuilder value) {
    if (!line.isEmpty() || value.length() > 0) {
      line.add(value.toString());
      lines.add(line);
    }
    value.setLength(0);
  }
}
