// Stand-in for the framework's AbstractTableFieldBeanData: table data made of typed row beans; subclasses name the row type and create rows.
package org.eclipse.scout.rt.shared.data.form.fields.tablefield;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTableFieldBeanData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private final List<AbstractTableRowData> m_rows = new ArrayList<AbstractTableRowData>();

  /**
   * @return a new row of the row type (not yet added)
   */
  public AbstractTableRowData createRow() {
    try {
      java.lang.reflect.Constructor<? extends AbstractTableRowData> c = getRowType().getDeclaredConstructor();
      c.setAccessible(true);
      return c.newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create row of " + getClass().getName(), e);
    }
  }

  /**
   * @return the concrete static inner class extending AbstractTableRowData (of this class or a super class)
   */
  @SuppressWarnings("unchecked")
  public Class<? extends AbstractTableRowData> getRowType() {
    for (Class<?> c = getClass(); c != AbstractTableFieldBeanData.class; c = c.getSuperclass()) {
      for (Class<?> inner : c.getDeclaredClasses()) {
        if (AbstractTableRowData.class.isAssignableFrom(inner) && !java.lang.reflect.Modifier.isAbstract(inner.getModifiers())) {
          return (Class<? extends AbstractTableRowData>) inner;
        }
      }
    }
    throw new IllegalStateException(getClass().getName() + " declares no row class");
  }

  public int getRowCount() {
    return m_rows.size();
  }

  /**
   * @return the rows as an array of the row type
   */
  public AbstractTableRowData[] getRows() {
    AbstractTableRowData[] a = (AbstractTableRowData[]) Array.newInstance(getRowType(), m_rows.size());
    return m_rows.toArray(a);
  }

  public void setRows(AbstractTableRowData[] rows) {
    m_rows.clear();
    if (rows != null) {
      m_rows.addAll(Arrays.asList(rows));
    }
    setValueSet(true);
  }

  public AbstractTableRowData rowAt(int index) {
    return m_rows.get(index);
  }

  public AbstractTableRowData addRow() {
    return addRow(AbstractTableRowData.STATUS_NON_CHANGED);
  }

  public AbstractTableRowData addRow(int rowState) {
    AbstractTableRowData row = createRow();
    row.setRowState(rowState);
    m_rows.add(row);
    setValueSet(true);
    return row;
  }

  public void removeRow(int index) {
    m_rows.remove(index);
  }

  public void clearRows() {
    m_rows.clear();
    setValueSet(true);
  }
}
