/*
 * Read-only JPA entity over a database view that lists each external receipt with its payment
 * amount, invoice reference and a computed customer balance. Values live in the property store of
 * AbstractPersistenceEntityWithSingleKey and are reached through getPropertyImpl and
 * setPropertyImpl. They are stored under string names that match the constants in
 * BsiXReceiptCustomerBalanceView_. The annotations mirror those on
 * IBsiXReceiptCustomerBalanceView, so a column change has to be made in both types.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Immutable;

/**
 * The view joins every row of bsi_x_ext_receipt with the sum of amount_payed per invoice, summed
 * only over rows of one origin uid; the sum shows as 0 when there is none. The balance is set only
 * on rows of a second origin uid: amount_incl_vat minus that sum, or the full amount when no sum
 * exists, and 0 for all other rows. Example: an invoice of 500 with matching payments of 200 and
 * 100 gives SUM_AMOUNT_PAID 300 and CUSTOMER_BALANCE 200; with no matching payments it gives 0 and
 * 500.
 */
@Immutable
@Table(name = "BSI_X_RECEIPT_CUST_BALANCE")
@DiscriminatorValue("2000")
@DatabaseView(
    columns = {"RECEIPT_NR", "AMOUNT_PAID", "INVOICE_NR", "INVOICE_NO", "SUM_AMOUNT_PAID", "CUSTOMER_BALANCE"},
    sqlSelect = "SELECT        R.receipt_nr,        R.amount_payed,        R.invoice_nr,        R.invoice_no,        coalesce(G.summe, 0),        CASE WHEN (R.billing_sys_origin_uid = 153102 and G.summe is null)             THEN (R.amount_incl_vat)             WHEN (R.billing_sys_origin_uid = 153102 and G.summe is not null)             THEN (R.amount_incl_vat - G.summe)             ELSE (0)  END customerbalance FROM   bsi_x_ext_receipt R LEFT JOIN (      SELECT R_INNER.invoice_nr, SUM(R_INNER.amount_payed) summe        FROM bsi_x_ext_receipt R_INNER      where R_INNER.billing_sys_origin_uid =  152793       GROUP BY R_INNER.invoice_nr  ) G ON R.invoice_nr = G.invoice_nr  "
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Entity
public class BsiXReceiptCustomerBalanceView extends AbstractPersistenceEntityWithSingleKey<LcmReceiptKey> implements IBsiXReceiptCustomerBalanceView {

  private static final long serialVersionUID = 1L;

  // The receipt number is the single key; the cast assumes that only LcmReceiptKey values are
  // stored under "key".
  @Override
  @Id
  @Column(name = "RECEIPT_NR", nullable = false)
  public LcmReceiptKey getKey() {
    return (LcmReceiptKey) getPropertyImpl("key");
  }

  public void setKey(LcmReceiptKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "AMOUNT_INCL_VAT")
  public BigDecimal getAmountInclVat() {
    return (BigDecimal) getPropertyImpl("amountInclVat");
  }

  public void setAmountInclVat(BigDecimal amountInclVat) {
    setPropertyImpl("amountInclVat", amountInclVat);
  }

  @Override
  @Column(name = "AMOUNT_PAID")
  public BigDecimal getAmountPaid() {
    return (BigDecimal) getPropertyImpl("amountPaid");
  }

  public void setAmountPaid(BigDecimal amountPaid) {
    setPropertyImpl("amountPaid", amountPaid);
  }

  @Override
  @Column(name = "BILLING_SYS_ORIGIN_UID", nullable = false)
  public Uid getBillingSystemOriginUid() {
    return (Uid) getPropertyImpl("billingSystemOriginUid");
  }

  public void setBillingSystemOriginUid(Uid billingSystemOriginUid) {
    setPropertyImpl("billingSystemOriginUid", billingSystemOriginUid);
  }

  // Null when amount_incl_vat is null on a row of the balanced origin, because the view's
  // subtraction then yields null.
  @Override
  @Column(name = "CUSTOMER_BALANCE")
  public BigDecimal getCustomerBalance() {
    return (BigDecimal) getPropertyImpl("customerBalance");
  }

  public void setCustomerBalance(BigDecimal customerBalance) {
    setPropertyImpl("customerBalance", customerBalance);
  }

  @Override
  @Column(name = "INVOICE_NR", nullable = false)
  public LcmInvoiceKey getInvoiceKey() {
    return (LcmInvoiceKey) getPropertyImpl("invoiceKey");
  }

  public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
    setPropertyImpl("invoiceKey", invoiceKey);
  }

  @Override
  @Column(name = "INVOICE_NO", nullable = false)
  public String getInvoiceNo() {
    return (String) getPropertyImpl("invoiceNo");
  }

  public void setInvoiceNo(String invoiceNo) {
    setPropertyImpl("invoiceNo", invoiceNo);
  }

  // A per-invoice total, not a per-receipt one: every row of the same invoice carries the same
  // value.
  @Override
  @Column(name = "SUM_AMOUNT_PAID")
  public BigDecimal getSumAmountPaid() {
    return (BigDecimal) getPropertyImpl("sumAmountPaid");
  }

  public void setSumAmountPaid(BigDecimal sumAmountPaid) {
    setPropertyImpl("sumAmountPaid", sumAmountPaid);
  }
}
