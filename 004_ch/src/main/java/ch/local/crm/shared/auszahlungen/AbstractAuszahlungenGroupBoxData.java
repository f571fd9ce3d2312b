package ch.local.crm.shared.auszahlungen;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The payouts box of a customer.
 */
public abstract class AbstractAuszahlungenGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * Found by its class rather than held in a field.
   */
  public PaymentsTable getPaymentsTable() {
    return getFieldByClass(PaymentsTable.class);
  }

  /**
   * The payouts (refunds) of the customer with state, amounts and export date. The columns are kept as custom column values of the rows.
   */
  public static class PaymentsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Adds no typed properties, so reading a cell goes through the row's custom column values.
     */
    public static class PaymentsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }
}
