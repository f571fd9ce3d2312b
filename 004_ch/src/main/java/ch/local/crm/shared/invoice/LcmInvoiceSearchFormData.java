/*
 * Holds the invoice search criteria as field data fetched by nested class; amounts and event dates
 * are split into From and To fields, and the rest are single values typed as text, code UIDs or a
 * root domain key.
 */
package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of invoices: numbers, bill-to party, dates, amounts, state, type and origin.
 */
public class LcmInvoiceSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * From and To are separate fields with no check between them here, so a lower bound above the
   * upper bound is passed on as entered.
   */
  public AmountInclVatFrom getAmountInclVatFrom() {
    return getFieldByClass(AmountInclVatFrom.class);
  }

  public AmountInclVatTo getAmountInclVatTo() {
    return getFieldByClass(AmountInclVatTo.class);
  }

  /**
   * Typed by the root key interface, so any root domain key fits rather than one specific key
   * class.
   */
  public BilltoJoinKey getBilltoJoinKey() {
    return getFieldByClass(BilltoJoinKey.class);
  }

  /**
   * Customer and invoice numbers are strings, so leading zeros and letters are kept as entered.
   */
  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public EvtDateFrom getEvtDateFrom() {
    return getFieldByClass(EvtDateFrom.class);
  }

  public EvtDateTo getEvtDateTo() {
    return getFieldByClass(EvtDateTo.class);
  }

  public InvoiceNo getInvoiceNo() {
    return getFieldByClass(InvoiceNo.class);
  }

  public Origin getOrigin() {
    return getFieldByClass(Origin.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * BigDecimal bounds keep amounts exact, without binary floating-point rounding.
   */
  public static class AmountInclVatFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class AmountInclVatTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class BilltoJoinKey extends AbstractValueFieldData<IDomainRootKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class InvoiceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Origin, Status and Type all hold code UIDs; their type does not restrict which code type's
   * UIDs they accept.
   */
  public static class Origin extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
