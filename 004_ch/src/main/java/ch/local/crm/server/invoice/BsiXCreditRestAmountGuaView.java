/*
 * Maps a read-only database view that gives, for each credit record of one type_uid in
 * bsi_x_ext_invoice, three things, each excluding and including VAT: the amount of the original
 * invoice it refers to, the running total of credits booked against that original up to and
 * including this one, and the rest left after adding that total. The view SQL sits in the
 * DatabaseView annotation. Hibernate fills rows through the annotated getters and setters, and
 * every accessor goes through getPropertyImpl or setPropertyImpl keyed by a name constant from
 * BsiXCreditRestAmountGuaView_.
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
 * The credit_record CTE keeps bsi_x_ext_invoice rows with type_uid 143592 and inner-joins each one
 * to the row whose invoice_nr equals its original_invoice_nr, so a credit whose original is not
 * found gets no row. It maps null amounts to 0 with nvl so the sums below never turn null.
 * row_number numbers the credits of one original by evt_date, and ties are ordered as the database
 * chooses. The outer query joins each credit to every credit of the same original whose counter is
 * not above its own and groups by the credit's invoice_nr, which makes each SUM cumulative.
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
        "                                                                                         WHERE gut.type_uid = 143592) " +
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
@Table(name = "BSI_X_CREDIT_RST_AMNT_GUA_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCreditRestAmountGuaView extends AbstractPersistenceEntityWithSingleKey<LcmInvoiceKey> implements IBsiXCreditRestAmountGuaView {

    // Fixed version id for Java serialization of this entity.
    private static final long serialVersionUID = 1L;

    // INVOICE_NR of the credit is the key. Because the mapping annotations sit on getters, JPA
    // uses property access and populates instances through the setters, so those setters are
    // needed even though the view is read-only.
    @Override
    @Id
    @Column(name = "INVOICE_NR", nullable = false)
    public LcmInvoiceKey getInvoiceKey() {
      // Casts whatever was stored under the invoiceKey name; a value of any other type stored
      // there fails here with ClassCastException.
      return (LcmInvoiceKey) getPropertyImpl(BsiXCreditRestAmountGuaView_.invoiceKey);
    }

    // Must write under the same name constant that getInvoiceKey reads, or the getter will not see
    // the value.
    public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.invoiceKey, invoiceKey);
    }

    // Cumulative credit excluding VAT: the sum over this credit and all credits of the same
    // original numbered before it, with nulls counted as 0.
    @Override
    @Column(name = "CREDIT_AMOUNT_EXCL_VAT")
    public BigDecimal getCreditAmountExclVat() {
      return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.creditAmountExclVat);
    }

    public void setCreditAmountExclVat(BigDecimal creditAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.creditAmountExclVat, creditAmountExclVat);
    }

    // The same cumulative sum as getCreditAmountExclVat, taken from the VAT-inclusive credit
    // column.
    @Override
    @Column(name = "CREDIT_AMOUNT_INCL_VAT")
    public BigDecimal getCreditAmountInclVat() {
      return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.creditAmountInclVat);
    }

    public void setCreditAmountInclVat(BigDecimal creditAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.creditAmountInclVat, creditAmountInclVat);
    }

    // Original invoice amount excluding VAT, or 0 if it is null; MIN only collapses the copies
    // this value has on each joined row of the group.
    @Override
    @Column(name = "ORIG_AMOUNT_EXCL_VAT")
    public BigDecimal getOrigAmountExclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.origAmountExclVat);

    }

    public void setOrigAmountExclVat(BigDecimal origAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.origAmountExclVat, origAmountExclVat);
    }

    // Original invoice amount including VAT, 0 when null, reduced to one value per credit in the
    // same way.
    @Override
    @Column(name = "ORIG_AMOUNT_INCL_VAT")
    public BigDecimal getOrigAmountInclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.origAmountInclVat);

    }

    public void setOrigAmountInclVat(BigDecimal origAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.origAmountInclVat, origAmountInclVat);
    }

    // Original plus the cumulative credit. With an original of 100 and credits A of -30 and later
    // B of -20, A has counter 1 and sums only itself, giving credit -30 and rest 70. B has counter
    // 2 and sums A and B, giving credit -50 and rest 50.
    @Override
    @Column(name = "REST_AMOUNT_EXCL_VAT")
    public BigDecimal getRestAmountExclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.restAmountExclVat);

    }

    public void setRestAmountExclVat(BigDecimal restAmountExclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.restAmountExclVat, restAmountExclVat);
    }

    // Computed like getRestAmountExclVat, but from the VAT-inclusive original and credit columns.
    @Override
    @Column(name = "REST_AMOUNT_INCL_VAT")
    public BigDecimal getRestAmountInclVat() {
       return (BigDecimal) getPropertyImpl(BsiXCreditRestAmountGuaView_.restAmountInclVat);

    }

    public void setRestAmountInclVat(BigDecimal restAmountInclVat) {
      setPropertyImpl(BsiXCreditRestAmountGuaView_.restAmountInclVat, restAmountInclVat);
    }



}
