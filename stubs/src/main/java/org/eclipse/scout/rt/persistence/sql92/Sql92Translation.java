// Stand-in for the framework's result of an SQL-92 translation: native SQL plus what is needed to bind and to read the results.
package org.eclipse.scout.rt.persistence.sql92;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

public class Sql92Translation {

  /**
   * One result column of the select list: its column aliases (several for a key over several
   * columns) and the Hibernate type of the property it reads (null for an expression).
   */
  public static class Item {
    final String[] m_aliases;
    final Type m_type;

    Item(String[] aliases, Type type) {
      m_aliases = aliases;
      m_type = type;
    }
  }

  String m_sql;
  final List<Item> m_items = new ArrayList<Item>();
  String m_entityAlias;
  String m_entityName;
  /**
   * Binds compared with a key property over several columns: the SQL names them name_0, name_1, ...
   */
  final Map<String, CompositeType> m_expandedBinds = new LinkedHashMap<String, CompositeType>();

  public String getSql() {
    return m_sql;
  }

  public List<Item> getItems() {
    return m_items;
  }

  public String getEntityAlias() {
    return m_entityAlias;
  }

  public String getEntityName() {
    return m_entityName;
  }

  public Map<String, CompositeType> getExpandedBinds() {
    return m_expandedBinds;
  }
}
