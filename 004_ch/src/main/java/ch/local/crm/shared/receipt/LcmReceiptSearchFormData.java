/*
 * Scout field data for receipt search criteria. From/To pairs bound the amount ranges (excl. and
 * incl. VAT) and the date ranges for clearing, booking, receipt creation and due date, next to
 * number fields and Uid-valued code fields. Each getter fetches its nested field by class, and the
 * data holds no logic, so how bounds and empty fields apply is up to the code that reads them.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of receipts: numbers, type, amounts, dates and dunning state.
 */
public class LcmReceiptSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * From and To are separate fields, so either bound may be set alone, and nothing here orders the
   * two.
   */
  public AmountExclVatFrom getAmountExclVatFrom() {
    return getFieldByClass(AmountExclVatFrom.class);
  }

  public AmountExclVatTo getAmountExclVatTo() {
    return getFieldByClass(AmountExclVatTo.class);
  }

  public AmountInclVatFrom getAmountInclVatFrom() {
    return getFieldByClass(AmountInclVatFrom.class);
  }

  public AmountInclVatTo getAmountInclVatTo() {
    return getFieldByClass(AmountInclVatTo.class);
  }

  public ClearingDocumentNo getClearingDocumentNo() {
    return getFieldByClass(ClearingDocumentNo.class);
  }

  /**
   * Holds a code Uid rather than a currency string.
   */
  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public EvtClearingFrom getEvtClearingFrom() {
    return getFieldByClass(EvtClearingFrom.class);
  }

  public EvtClearingTo getEvtClearingTo() {
    return getFieldByClass(EvtClearingTo.class);
  }

  public EvtCreateBookingFrom getEvtCreateBookingFrom() {
    return getFieldByClass(EvtCreateBookingFrom.class);
  }

  public EvtCreateBookingTo getEvtCreateBookingTo() {
    return getFieldByClass(EvtCreateBookingTo.class);
  }

  public EvtCreateReceiptFrom getEvtCreateReceiptFrom() {
    return getFieldByClass(EvtCreateReceiptFrom.class);
  }

  public EvtCreateReceiptTo getEvtCreateReceiptTo() {
    return getFieldByClass(EvtCreateReceiptTo.class);
  }

  public EvtDueFrom getEvtDueFrom() {
    return getFieldByClass(EvtDueFrom.class);
  }

  public EvtDueTo getEvtDueTo() {
    return getFieldByClass(EvtDueTo.class);
  }

  public OverdueBlock getOverdueBlock() {
    return getFieldByClass(OverdueBlock.class);
  }

  public OverdueLevel getOverdueLevel() {
    return getFieldByClass(OverdueLevel.class);
  }

  public ReceiptBillingSystemOrigin getReceiptBillingSystemOrigin() {
    return getFieldByClass(ReceiptBillingSystemOrigin.class);
  }

  public SambaReceiptNo getSambaReceiptNo() {
    return getFieldByClass(SambaReceiptNo.class);
  }

  public SapReceiptNo getSapReceiptNo() {
    return getFieldByClass(SapReceiptNo.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  /**
   * BigDecimal keeps entered decimal places exactly, unlike the Double AmountInclVat of
   * LcmReceiptFormData.
   */
  public static class AmountExclVatFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class AmountExclVatTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class AmountInclVatFrom extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class AmountInclVatTo extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class ClearingDocumentNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Date carries a time of day. Whether a To date covers the whole day depends on how the reader
   * compares it.
   */
  public static class EvtClearingFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtClearingTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateBookingFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateBookingTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateReceiptFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtCreateReceiptTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtDueFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class EvtDueTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class OverdueBlock extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Uid, the type of the UID constants in LcmOverdueLevelCodeType.
   */
  public static class OverdueLevel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ReceiptBillingSystemOrigin extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A plain string, so leading zeros and formatting are kept as typed; SapReceiptNo is a string in
   * the same way.
   */
  public static class SambaReceiptNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SapReceiptNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
