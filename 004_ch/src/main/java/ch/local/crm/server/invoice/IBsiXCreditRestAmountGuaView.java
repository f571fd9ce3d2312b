/*
 * Maps a read-only database view that lists, for each credit invoice of type 143592 in
 * bsi_x_ext_invoice, the amounts of its original invoice together with a running total of the
 * credits against it. The SQL first numbers the credits of each original invoice by evt_date. It
 * then joins every credit to all credits of the same original with an equal or lower number and
 * groups by the credit, so each row sums the credits up to and including itself. The rest amount
 * is the original amount plus that sum, computed once excluding and once including VAT.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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

// Per credit invoice: original amount, credits accumulated up to this credit (ordered by date) and the remaining amount
@Immutable
@DatabaseView(
    columns = { "INVOICE_NR",
                "ORIG_AMOUNT_EXCL_VAT",
                "CREDIT_AMOUNT_EXCL_VAT",
                "REST_AMOUNT_EXCL_VAT",
                "ORIG_AMOUNT_INCL_VAT",
                "CREDIT_AMOUNT_INCL_VAT",
                "REST_AMOUNT_INCL_VAT"
    },
    sqlSelect =
            " WITH credit_record (invoice_nr, "
            + "                                                                                            original_invoice_nr, "
            + "                                                                                             orig_amount_excl_vat, "
            + "                                                                                            orig_amount_incl_vat, "
            + "                                                                                            credit_amount_excl_vat, "
            + "                                                                                          credit_amount_incl_vat, "
            + "                                                                                          counter) AS "
            + "                                                                                            (SELECT gut.invoice_nr invoice_nr, "
            + "                                                                                       gut.original_invoice_nr, "
            + "                                                                                         nvl(orig.amount_excl_vat, 0) orig_amount_excl_vat, "
            + "                                                               nvl(orig.amount_incl_vat, 0) orig_amount_incl_vat, "
            + "                                                               nvl(gut.credit_amount_excl_vat, 0), "
            + "                                                                              nvl(gut.credit_amount_incl_vat, 0), "
            + "                                                                              row_number() over (PARTITION by gut.original_invoice_nr order by gut.evt_date) as counter "
            + "                FROM bsi_x_ext_invoice gut "
            + "                                                                                       JOIN bsi_x_ext_invoice orig ON gut.original_invoice_nr = orig.invoice_nr "
            + "                                         WHERE gut.type_uid = 143592) "
            + "                                                                                     SELECT cr.invoice_nr invoice_nr, "
            + "                                                                                    MIN(cr.orig_amount_excl_vat) orig_amount_excl_vat, "
            + "                                                               SUM(cri.credit_amount_excl_vat) credit_amount_excl_vat, "
            + "                                                          MIN(cr.orig_amount_excl_vat) + SUM(cri.credit_amount_excl_vat) rest_amount_excl_vat, "
            + "                                 MIN(cr.orig_amount_incl_vat) orig_amount_incl_vat, "
            + "                                                           SUM(cri.credit_amount_incl_vat) credit_amount_incl_vat, "
            + "                                                          MIN(cr.orig_amount_incl_vat) + SUM(cri.credit_amount_incl_vat) rest_amount_incl_vat "
            + "                          FROM credit_record cr "
            + "                                                            INNER JOIN credit_record cri ON cri.original_invoice_nr = cr.original_invoice_nr AND cri.counter <= cr.counter "
            + "   GROUP BY cr.invoice_nr  "
)
@Table(name = "BSI_X_CREDIT_RST_AMNT_GUA_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
            jpaWrapperClass = JPA.class,
            bindsClass = CoreBinds.class)
public interface IBsiXCreditRestAmountGuaView extends IPersistenceEntity<LcmInvoiceKey> {

  // There is one row per credit invoice because the view groups by cr.invoice_nr. A credit whose
  // original_invoice_nr matches no invoice_nr is dropped by the inner join and never appears.
  @Id
  @Column(name = "INVOICE_NR", nullable = false)
  LcmInvoiceKey getInvoiceKey();

  // MIN only satisfies the GROUP BY: every joined row shares the same original, so all values are
  // equal. A null original amount is read as 0 through nvl.
  @Column(name = "ORIG_AMOUNT_EXCL_VAT")
  BigDecimal getOrigAmountExclVat();

  // Running sum of the credits of the same original whose counter is up to this one. Credits with
  // equal evt_date still get distinct row_number counters, so the query does not fix their
  // relative order. Example: credits of -200 and then -300 give -200 on the first row and -500 on
  // the second.
  @Column(name = "CREDIT_AMOUNT_EXCL_VAT")
  BigDecimal getCreditAmountExclVat();

  // Original amount plus the running credit sum, so an original of 1000 with the credits above
  // shows 800 and then 500. It is a plain sum and is not clamped at zero.
  @Column(name = "REST_AMOUNT_EXCL_VAT")
  BigDecimal getRestAmountExclVat();

  // Derived like the amount excluding VAT, but from orig.amount_incl_vat.
  @Column(name = "ORIG_AMOUNT_INCL_VAT")
  BigDecimal getOrigAmountInclVat();

  // Running sum of credit_amount_incl_vat, with null credits counted as 0.
  @Column(name = "CREDIT_AMOUNT_INCL_VAT")
  BigDecimal getCreditAmountInclVat();

  // Original amount including VAT plus the running credit sum including VAT.
  @Column(name = "REST_AMOUNT_INCL_VAT")
  BigDecimal getRestAmountInclVat();
}
