package ch.local.crm.shared.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The cancellation options of products: their product periods (editions) that can be cancelled.
 */
public class LcmCancellationOptionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Keys of the products whose periods the table lists. The setter stores the array as given, so
   * later changes by the caller show through here.
   */
  private LcmProductKey[] m_productKeys;

  public LcmProductKey[] getProductKeys() {
    return m_productKeys;
  }

  public void setProductKeys(LcmProductKey[] productKeys) {
    m_productKeys = productKeys;
  }

  public CancellationOptionTable getCancellationOptionTable() {
    return getFieldByClass(CancellationOptionTable.class);
  }

  /**
   * The product periods (editions) of the products, one row of cell values per period.
   */
  public static class CancellationOptionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CancellationOptionTableRowData[] getRows() {
      // The cast needs the inherited row array to have this row type as its element type;
      // otherwise it throws ClassCastException.
      return (CancellationOptionTableRowData[]) super.getRows();
    }

    /**
     * Adds a row with the given cell values.
     */
    public CancellationOptionTableRowData addRow(Object[] values) {
      // Creates the row first, then sets its values. The values array is kept as given and may be
      // null.
      CancellationOptionTableRowData row = (CancellationOptionTableRowData) addRow();
      row.setValues(values);
      return row;
    }

    public static class CancellationOptionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Object[] m_values;

      public Object[] getValues() {
        return m_values;
      }

      public void setValues(Object[] values) {
        m_values = values;
      }
    }
  }
}
