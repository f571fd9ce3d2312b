/*
 * Maps a read-only database view listing, for every credit of one type_uid in bsi_x_ext_invoice,
 * the amounts of the invoice it credits, the credits against that invoice summed in evt_date order
 * up to this credit, and the remaining rest, each excluding and including VAT. The SQL is carried
 * in the DatabaseView annotation. Hibernate reads the view through the annotated getters and
 * writes loaded values through the setters, and both read and write via getPropertyImpl and
 * setPropertyImpl using the names in BsiXCreditRestAmountGutView_.
 */
package ch.local.crm.server.invoice;

import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.db.annotation.DatabaseView;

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
 * The credit_record CTE takes bsi_x_ext_invoice rows whose type_uid is 140375 and joins each to
 * its original by original_invoice_nr = invoice_nr; being an inner join, it drops credits without
 * a matching original. nvl replaces null amounts by 0 so no sum becomes null. row_number orders
 * the credits of each original by evt_date, and equal dates get an order the database picks. The
 * outer query pairs every credit with each credit of the same original at or below its counter,
 * then groups by the credit's invoice_nr to get running totals.
 */
@Immutable
@DatabaseView(columns = { "INVOICE_NR", "ORIG_AMOUNT_EXCL_VAT", "CREDIT_AMOUNT_EXCL_VAT", "REST_AMOUNT_EXCL_VAT", "ORIG_AMOUNT_INCL_VAT",
    "CREDIT_AMOUNT_INCL_VAT",
    "REST_AMOUNT_INCL_VAT" }, sqlSelect = " WITH credit_record (invoice_nr, " +
        "                                                                                            original_invoice_nr, " +
        "                                                                                             orig_amount_excl_vat, " +
        "                                                                                            orig_amount_incl_vat, " +
        "                                                                                            credit_amount_excl_vat, " +
        "                                                                                          credit_amount_incl_vat, " +
        "                                                                                          counter) AS " +
        "                                                                                            (SELECT gut.invoice_nr invoice_nr, " +
        "                                                                                       gut.original_invoice_nr, " +
        "                                                                                         nvl(orig.amount_excl_vat, 0) orig_amount_excl_vat, " +
        "                                                                                               nvl(orig.amount_incl_vat, 0) orig_amount_incl_vat, " +
        "                                                                                               nvl(gut.credit_amount_excl_vat, 0), " +
        "                                                                                              nvl(gut.credit_amount_incl_vat, 0), " +
        "                                                                                              row_number() over (PARTITION by gut.original_invoice_nr order by gut.evt_date) as counter " +
        "                FROM bsi_x_ext_invoice gut " +
        "                                                                                       JOIN bsi_x_ext_invoice orig ON gut.original_invoice_nr = orig.invoice_nr " +
        "                                                                                         WHERE gut.type_uid = 140375) " +
        "                                                                                     SELECT  cr.invoice_nr invoice_nr, " +
        "                                                                                    MIN(cr.orig_amount_excl_vat) orig_amount_excl_vat, " +
        "                                                                                               SUM(cri.credit_amount_excl_vat) credit_amount_excl_vat, " +
        "                                                                                  MIN(cr.orig_amount_excl_vat) + SUM(cri.credit_amount_excl_vat) rest_amount_excl_vat, " +
        "                                                                                        MIN(cr.orig_amount_incl_vat) orig_amount_incl_vat, " +
        "                                                                                           SUM(cri.credit_amount_incl_vat) credit_amount_incl_vat, " +
        "                                                                                  MIN(cr.orig_amount_incl_vat) + SUM(cri.credit_amount_incl_vat) rest_amount_incl_vat " +
        "                          FROM credit_record cr " +
        "                                                                                            INNER JOIN credit_record cri ON cri.original_invoice_nr = cr.original_invoice_nr AND cri.counter <= cr.counter " +
        "   GROUP BY cr.invoice_nr " +
        "                                                                                          " )
@Table(name = "BSI_X_CREDIT_RST_AMNT_GUT_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCreditRestAmountGutView extends AbstractPersistenceEntityWithSingleKey<LcmInvoiceKey> implements IBsiXCreditRestAmountGutView {

    // Fixed version id for Java serialization of this entity.
    private static final long serialVersionUID = 1L;

    // The credit's INVOICE_NR is the primary key. With the annotations on getters, JPA uses
    // property access, so instances are populated through the setters even though Immutable keeps
    // the view from being updated.
    @Override
    @Id
    @Column(name = "INVOICE_NR", nullable = false)
    public LcmInvoiceKey getInvoiceKey() {
      // Casts the value held under the invoiceKey name; anything else stored there makes this
      // throw ClassCastException.
      return (LcmInvoiceKey) getPropertyImpl(BsiXCreditRestAmountGutView_.invoiceKey);
    }

    // Writes under the same name constant getInvoiceKey reads; the two must stay paired.
    public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.invoiceKey, invoiceKey);
    }

    // Running total of credit amounts excluding VAT for this credit and every credit of the same
    // original with a lower counter, with nulls treated as 0.
    @Override
    @Column(name = "CREDIT_AMOUNT_EXCL_VAT")
    public BigDecimal getCreditAmountExclVat() {
      return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.creditAmountExclVat);
    }

    public void setCreditAmountExclVat(BigDecimal creditAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.creditAmountExclVat, creditAmountExclVat);
    }

    // The running total as in getCreditAmountExclVat, built from the VAT-inclusive credit column.
    @Override
    @Column(name = "CREDIT_AMOUNT_INCL_VAT")
    public BigDecimal getCreditAmountInclVat() {
      return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.creditAmountInclVat);
    }

    public void setCreditAmountInclVat(BigDecimal creditAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.creditAmountInclVat, creditAmountInclVat);
    }

    // Amount excluding VAT of the credited original invoice, 0 when null; MIN just picks the one
    // value repeated across the group's joined rows.
    @Override
    @Column(name = "ORIG_AMOUNT_EXCL_VAT")
    public BigDecimal getOrigAmountExclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.origAmountExclVat);

    }

    public void setOrigAmountExclVat(BigDecimal origAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.origAmountExclVat, origAmountExclVat);
    }

    // VAT-inclusive amount of the credited original, 0 when null, reduced to one value per credit
    // the same way.
    @Override
    @Column(name = "ORIG_AMOUNT_INCL_VAT")
    public BigDecimal getOrigAmountInclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.origAmountInclVat);

    }

    public void setOrigAmountInclVat(BigDecimal origAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.origAmountInclVat, origAmountInclVat);
    }

    // Original plus the running credit total. With an original of 200 and credits X of -50 and
    // later Y of -80, X has counter 1 and gives credit -50 and rest 150. Y has counter 2 and sums
    // X and Y, giving credit -130 and rest 70.
    @Override
    @Column(name = "REST_AMOUNT_EXCL_VAT")
    public BigDecimal getRestAmountExclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.restAmountExclVat);

    }

    public void setRestAmountExclVat(BigDecimal restAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.restAmountExclVat, restAmountExclVat);
    }

    // Worked out like getRestAmountExclVat, from the VAT-inclusive original and credit columns.
    @Override
    @Column(name = "REST_AMOUNT_INCL_VAT")
    public BigDecimal getRestAmountInclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGutView_.restAmountInclVat);

    }

    public void setRestAmountInclVat(BigDecimal restAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGutView_.restAmountInclVat, restAmountInclVat);
    }



}
