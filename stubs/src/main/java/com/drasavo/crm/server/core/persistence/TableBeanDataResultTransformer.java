// Stand-in for the platform's table bean result transformer: writes each result row into a new row of table (page) data, column by column alias.
package com.drasavo.crm.server.core.persistence;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.hibernate.transform.ResultTransformer;

/**
 * A column whose alias names a bean property of the row class (setter set + alias, any case) goes
 * to that property (converted to its type); other columns become custom column values.
 */
public class TableBeanDataResultTransformer implements ResultTransformer {
  private static final long serialVersionUID = 1L;
  private final AbstractTableFieldBeanData m_tableData;
  private transient Map<String, Method> m_setters;

  public TableBeanDataResultTransformer(AbstractTableFieldBeanData tableData) {
    m_tableData = tableData;
  }

  public AbstractTableFieldBeanData getTableData() {
    return m_tableData;
  }

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    AbstractTableRowData row = m_tableData.addRow();
    for (int i = 0; i < tuple.length; i++) {
      String alias = aliases != null && i < aliases.length ? aliases[i] : "col_" + i + "_";
      setValue(row, alias, tuple[i]);
    }
    return row;
  }

  /**
   * Sets the value of the column alias in the row.
   */
  protected void setValue(AbstractTableRowData row, String alias, Object value) {
    Method m = setters(row.getClass()).get(alias.toLowerCase(Locale.ROOT));
    if (m == null) {
      row.setCustomColumnValue(alias, value);
      return;
    }
    try {
      Class<?> t = m.getParameterTypes()[0];
      if (t.isPrimitive()) {
        if (value == null) {
          return;
        }
        t = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0).getClass();
      }
      m.invoke(row, value == null || t.isInstance(value) ? value : TypeCastUtility.castValue(value, t));
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot set column " + alias + " of " + row.getClass().getName(), e);
    }
  }

  private Map<String, Method> setters(Class<?> rowType) {
    if (m_setters == null) {
      m_setters = new HashMap<String, Method>();
      for (Method m : rowType.getMethods()) {
        if (m.getName().startsWith("set") && m.getParameterTypes().length == 1 && !m.getName().equals("setRowState")) {
          m_setters.put(m.getName().substring(3).toLowerCase(Locale.ROOT), m);
        }
      }
    }
    return m_setters;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List transformList(List collection) {
    return collection;
  }
}
