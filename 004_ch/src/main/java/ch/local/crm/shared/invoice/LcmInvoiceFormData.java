/*
 * Carries one invoice between form and service: each getter fetches the field holder registered
 * for its nested class through getFieldByClass, and the value is read and written on that holder,
 * while the invoice key is kept as a plain property outside the field set.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * An invoice: number, date, amount, state, customer and the history of the actions sent for it.
 */
public class LcmInvoiceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain property rather than field data, so getFieldByClass never returns it; it is read and
   * set only through its accessors.
   */
  private LcmInvoiceKey m_lcmInvoiceKey;

  public InvoiceNo getInvoiceNo() {
    // The lookup uses the exact nested class, so the same-named InvoiceNo of the search form data
    // is a different field.
    return getFieldByClass(InvoiceNo.class);
  }

  public AmountInclVat getAmountInclVat() {
    return getFieldByClass(AmountInclVat.class);
  }

  public EvtInvoice getEvtInvoice() {
    return getFieldByClass(EvtInvoice.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public BillToName getBillToName() {
    return getFieldByClass(BillToName.class);
  }

  public LcmInvoiceKey getLcmInvoiceKey() {
    return m_lcmInvoiceKey;
  }

  public void setLcmInvoiceKey(LcmInvoiceKey lcmInvoiceKey) {
    m_lcmInvoiceKey = lcmInvoiceKey;
  }

  public static class InvoiceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BigDecimal keeps the exact decimal amount, without the rounding of binary floating point.
   */
  public static class AmountInclVat extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtInvoice extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a code UID; the type does not restrict which code type's UIDs it accepts.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed by the legal-entity key interface, so any key implementing it fits.
   */
  public static class Customer extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class BillToName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public HistoryBox getHistoryBox() {
    return getFieldByClass(HistoryBox.class);
  }

  /**
   * The actions sent for the invoice.
   */
  public static class HistoryBox extends AbstractLcmNovisActionHistoryGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}
