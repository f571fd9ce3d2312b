// Stand-in for the host platform's CsvSqlAdapter: reads the lines of a CSV file into new entities (one per line, the values as texts).
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.hibernate.engine.spi.SessionFactoryImplementor;

public final class CsvSqlAdapter {

  private CsvSqlAdapter() {
  }

  /**
   * Persists one entity of the entity name per data line (after headerRowCount lines): the group
   * property set to the group value, the line property to the line number (from 1), each named
   * column's property to its text (columns named "null" are skipped); the key is generated.
   * Without allowVariableColumnCount a line with another number of values than columns fails.
   */
  public static void importDataIntoTable(File file, String encoding, Locale locale, int headerRowCount, String colSeparator, String textDelimiter, String entityName, String keyProperty, String groupProperty,
      Object groupValue, String lineProperty, List<String> columnNames, List<String> columnTypes, boolean allowVariableColumnCount) throws ProcessingException {
    List<List<String>> lines;
    try {
      lines = parse(new String(Files.readAllBytes(file.toPath()), Charset.forName(encoding != null ? encoding : "UTF-8")), colSeparator.charAt(0), textDelimiter != null && !textDelimiter.isEmpty() ? textDelimiter.charAt(0) : 0);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + file, e);
    }
    try {
      Class<?> type = Class.forName(((SessionFactoryImplementor) JPA.getSession().getSessionFactory()).getImportedClassName(entityName));
      for (int i = headerRowCount; i < lines.size(); i++) {
        List<String> line = lines.get(i);
        if (line.size() != columnNames.size() && !allowVariableColumnCount) {
          throw new ProcessingException("line " + (i + 1) + " of " + file.getName() + " has " + line.size() + " values, expected " + columnNames.size());
        }
        Object entity = ServerDomainRegistry.newJPAEntity(type);
        setter(type, groupProperty).invoke(entity, groupValue);
        setter(type, lineProperty).invoke(entity, (long) (i - headerRowCount + 1));
        for (int c = 0; c < columnNames.size() && c < line.size(); c++) {
          if (!"null".equals(columnNames.get(c))) {
            setter(type, columnNames.get(c)).invoke(entity, line.get(c).isEmpty() ? null : line.get(c));
          }
        }
        JPA.persist(entity);
      }
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot import " + file.getName() + " into " + entityName, e);
    }
  }

  private static Method setter(Class<?> type, String property) throws NoSuchMethodException {
    String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    for (Method m : type.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == 1) {
        return m;
      }
    }
    throw new NoSuchMethodException(type.getName() + "." + name);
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
    for (int i = 0; i <= text.length(); i++) {
      char ch = i < text.length() ? text.charAt(i) : '\n';
      if (quoted && i < text.length()) {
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
      else if (ch == delim && delim != 0) {
        quoted = true;
      }
      else if (ch == sep) {
        line.add(value.toString());
        value.setLength(0);
      }
      else if (ch == '\n') {
        line.add(value.toString());
        value.setLength(0);
        if (line.size() > 1 || !line.get(0).trim().isEmpty()) {
          lines.add(line);
        }
        line = new ArrayList<String>();
      }
      else if (ch != '\r') {
        value.append(ch);
      }
    }
    return lines;
  }
}
