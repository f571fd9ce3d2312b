// Part of the database's stand-in (H2 for Oracle): the trigger BSI_X_EXT_JOIN_NAME of sql/sequences.sql, which computes
// BSI_X_EXT_JOIN.NAME (a class, so that the database finds it wherever the server runs, also where it can't compile source).
package org.eclipse.scout.rt.persistence.hibernate;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.h2.api.Trigger;

/**
 * The name of an external customer from its names, as the person service forms a display name: last name, then first
 * name; NULL without either.
 */
public class ExtJoinNameTrigger implements Trigger {
  private final Map<String, Integer> m_columns = new HashMap<String, Integer>();

  @Override
  public void init(Connection con, String schema, String trigger, String table, boolean before, int type) throws SQLException {
    try (ResultSet rs = con.getMetaData().getColumns(null, schema, table, null)) {
      while (rs.next()) {
        m_columns.put(rs.getString("COLUMN_NAME"), rs.getInt("ORDINAL_POSITION") - 1);
      }
    }
  }

  @Override
  public void fire(Connection con, Object[] oldRow, Object[] newRow) {
    Object last = newRow[m_columns.get("LAST_NAME")];
    Object first = newRow[m_columns.get("FIRST_NAME")];
    String name = ((last != null ? last : "") + " " + (first != null ? first : "")).trim();
    newRow[m_columns.get("NAME")] = name.isEmpty() ? null : name;
  }
}
