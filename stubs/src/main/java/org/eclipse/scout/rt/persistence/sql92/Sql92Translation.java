// Stand-in for the framework's result of an SQL-92 translation: native SQL plus what is needed to bind and to read the results.
package org.eclipse.scout.rt.persistence.sql92;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    /** the name the statement gives the item (AS name), null if none */
    final String m_name;

    /** the binds an expression item's CASE gives as its results, or the bind it is: its values are of their class */
    final List<String> m_resultBinds = new ArrayList<String>();

    /** the entity an item of an entity alias (alias.*) reads, null for a column or expression */
    String m_entityName;

    /** of a column read as the property of the union part its row comes from: the type of each of its columns (one per part) */
    Type[] m_partTypes;

    Item(String[] aliases, Type type, String name) {
      m_aliases = aliases;
      m_type = type;
      m_name = name;
    }
  }

  /**
   * The names of the result columns in select order (the AS name, else the generated alias).
   */
  public String[] getItemNames() {
    String[] names = new String[m_items.size()];
    for (int i = 0; i < names.length; i++) {
      Item it = m_items.get(i);
      names[i] = it.m_name != null ? it.m_name : it.m_aliases[0];
    }
    return names;
  }

  String m_sql;
  final List<Item> m_items = new ArrayList<Item>();
  /**
   * Binds compared with a key property over several columns: the SQL names them name_0, name_1, ...
   */
  final Map<String, CompositeType> m_expandedBinds = new LinkedHashMap<String, CompositeType>();
  /**
   * List binds of keys over several columns (key IN (:list)): the SQL gets one row value per key.
   */
  final Map<String, CompositeType> m_expandedLists = new LinkedHashMap<String, CompositeType>();
  /** binds whose place doesn't give them a type (select items, CASE results, function arguments) */
  final Set<String> m_typedBinds = new LinkedHashSet<String>();
  /** binds compared with a column that holds 0 for none: a bind that is none is bound as 0 */
  final Set<String> m_noneAsZeroBinds = new LinkedHashSet<String>();
  /** the tables of the entities the statement names */
  final Set<String> m_tables = new LinkedHashSet<String>();

  public String getSql() {
    return m_sql;
  }

  public List<Item> getItems() {
    return m_items;
  }

  /**
   * Whether the select list names an entity.
   */
  public boolean hasEntity() {
    for (Item it : m_items) {
      if (it.m_entityName != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * The one entity the select list names (the statement reads that entity alone), null if it names none or several
   * (each read as an entity, in select order with the other items).
   */
  public Item singleEntity() {
    Item single = null;
    for (Item it : m_items) {
      if (it.m_entityName != null) {
        if (single != null) {
          return null;
        }
        single = it;
      }
    }
    return single;
  }

  public Map<String, CompositeType> getExpandedBinds() {
    return m_expandedBinds;
  }

  public Map<String, CompositeType> getExpandedLists() {
    return m_expandedLists;
  }

  public Set<String> getTypedBinds() {
    return m_typedBinds;
  }

  public Set<String> getNoneAsZeroBinds() {
    return m_noneAsZeroBinds;
  }

  public Set<String> getTables() {
    return m_tables;
  }
}
