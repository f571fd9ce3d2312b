/*
 * Carries an installment agreement in two ways: five value fields looked up by class through the
 * base form data, and two plain properties, the agreement key and the invoice keys, which are not
 * form fields. The field getters return the field data instance, so a value is read and set on
 * that instance, not on this class.
 */
package ch.local.crm.shared.invoice.installment;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * An installment agreement for open invoices: number of installments, first due date and amounts.
 */
public class LcmInstallmentAgreementFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private LcmInstallmentAgreementKey m_installmentAgreementKey;
  /**
   * Stored and returned as the same list reference with no copy, so a change made through either
   * side shows in this form data.
   */
  private List<LcmInvoiceKey> m_invoiceKeys;

  public AmountInclVat getAmountInclVat() {
    return getFieldByClass(AmountInclVat.class);
  }

  public NumberOfInstallments getNumberOfInstallments() {
    return getFieldByClass(NumberOfInstallments.class);
  }

  public FirstInstallmentDueDate getFirstInstallmentDueDate() {
    return getFieldByClass(FirstInstallmentDueDate.class);
  }

  public InvoiceNos getInvoiceNos() {
    return getFieldByClass(InvoiceNos.class);
  }

  public FirstInstallmentAmount getFirstInstallmentAmount() {
    return getFieldByClass(FirstInstallmentAmount.class);
  }

  public LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    return m_installmentAgreementKey;
  }

  public void setInstallmentAgreementKey(LcmInstallmentAgreementKey installmentAgreementKey) {
    m_installmentAgreementKey = installmentAgreementKey;
  }

  public List<LcmInvoiceKey> getInvoiceKeys() {
    return m_invoiceKeys;
  }

  public void setInvoiceKeys(List<LcmInvoiceKey> invoiceKeys) {
    m_invoiceKeys = invoiceKeys;
  }

  public static class AmountInclVat extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is an Integer that can be null. LcmInstallmentUtility.calcInstallments takes an int,
   * so unboxing a null value for it throws NullPointerException, and a value below 1 gives an
   * empty list.
   */
  public static class NumberOfInstallments extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class FirstInstallmentDueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class InvoiceNos extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class FirstInstallmentAmount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }
}
