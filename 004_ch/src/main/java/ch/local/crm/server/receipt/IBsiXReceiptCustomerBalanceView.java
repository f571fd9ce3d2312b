/*
 * Declares the read-only customer balance view as a persistence entity keyed by receipt number. It
 * carries the same table, discriminator and view SQL as BsiXReceiptCustomerBalanceView, which
 * implements it. @MetaEntity names the base class, JPA wrapper and binds class tied to this
 * entity. Callers work with the getters declared here; only the implementing class offers setters.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Immutable;

@Immutable
@Table(name = "BSI_X_RECEIPT_CUST_BALANCE")
@DiscriminatorValue("2000")
@DatabaseView(
    columns = {"RECEIPT_NR", "AMOUNT_PAID", "INVOICE_NR", "INVOICE_NO", "SUM_AMOUNT_PAID", "CUSTOMER_BALANCE"},
    sqlSelect = "SELECT        R.receipt_nr,        R.amount_payed,        R.invoice_nr,        R.invoice_no,        coalesce(G.summe, 0),        CASE WHEN (R.billing_sys_origin_uid = 153102 and G.summe is null)             THEN (R.amount_incl_vat)             WHEN (R.billing_sys_origin_uid = 153102 and G.summe is not null)             THEN (R.amount_incl_vat - G.summe)             ELSE (0)  END customerbalance FROM   bsi_x_ext_receipt R LEFT JOIN (      SELECT R_INNER.invoice_nr, SUM(R_INNER.amount_payed) summe        FROM bsi_x_ext_receipt R_INNER      where R_INNER.billing_sys_origin_uid =  152793       GROUP BY R_INNER.invoice_nr  ) G ON R.invoice_nr = G.invoice_nr  "
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXReceiptCustomerBalanceView extends IPersistenceEntity<LcmReceiptKey> {
  // The view yields exactly one row per row of bsi_x_ext_receipt, because the joined subquery has
  // at most one row per invoice.
  @Id
  @Column(name = "RECEIPT_NR", nullable = false)
  LcmReceiptKey getKey();

  // relation to invoice
  @Column(name = "INVOICE_NR", nullable = false)
  LcmInvoiceKey getInvoiceKey();

  @Column(name = "INVOICE_NO", nullable = false)
  String getInvoiceNo();

  @Column(name = "AMOUNT_INCL_VAT")
  BigDecimal getAmountInclVat();

  @Column(name = "AMOUNT_PAID")
  BigDecimal getAmountPaid();

  // Total paid over the whole invoice, taken from the view's grouped subquery; it is 0 when no
  // payment row matched.
  @Column(name = "SUM_AMOUNT_PAID")
  BigDecimal getSumAmountPaid();

  // Remaining amount for rows of the balanced origin uid, and 0 for every other row.
  @Column(name = "CUSTOMER_BALANCE")
  BigDecimal getCustomerBalance();

  // Decides which CASE branch of the view SQL computes this row's customer balance.
  @Column(name = "BILLING_SYS_ORIGIN_UID", nullable = false)
  Uid getBillingSystemOriginUid();
}
