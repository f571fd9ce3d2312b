/*
 * Holds a product form's values: five typed value fields (type name, state, sector, start and end
 * date), a history group box and a cancellation option table. It also holds the key of the edited
 * product and an array of product keys. Each field is reached through getFieldByClass with its
 * nested class, so every nested class is the handle of exactly one field.
 */
package ch.local.crm.shared.product;

import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A product: its type (name), state, sector and period, and the history of the actions sent for it.
 */
public class LcmProductFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * These are plain properties, not field data. Both stay null until set, and the setter stores
   * the array as given without copying it.
   */
  private LcmProductKey m_lcmProductKey;
  private LcmProductKey[] m_productKeys;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public StartDate getStartDate() {
    return getFieldByClass(StartDate.class);
  }

  public EndDate getEndDate() {
    return getFieldByClass(EndDate.class);
  }

  public LcmProductKey getLcmProductKey() {
    return m_lcmProductKey;
  }

  public void setLcmProductKey(LcmProductKey lcmProductKey) {
    m_lcmProductKey = lcmProductKey;
  }

  public LcmProductKey[] getProductKeys() {
    return m_productKeys;
  }

  public void setProductKeys(LcmProductKey[] productKeys) {
    m_productKeys = productKeys;
  }

  /**
   * Name, Status and Sector hold a single Uid each. Unlike the search form, Status here takes one
   * state, not an array.
   */
  public static class Name extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Sector extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Nothing in this class checks that StartDate lies before EndDate.
   */
  public static class StartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public HistoryGroupBox getHistoryGroupBox() {
    return getFieldByClass(HistoryGroupBox.class);
  }

  /**
   * Returns a subclass of the cancellation option form's table data, so its rows have the same
   * columns as in that form.
   */
  public CancellationOptionTable getCancellationOptionTable() {
    return getFieldByClass(CancellationOptionTable.class);
  }

  /**
   * The actions sent for the product.
   */
  public static class HistoryGroupBox extends AbstractLcmNovisActionHistoryGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The product periods (editions) of the products.
   */
  public static class CancellationOptionTable extends LcmCancellationOptionFormData.CancellationOptionTable {
    private static final long serialVersionUID = 1L;
  }

}
