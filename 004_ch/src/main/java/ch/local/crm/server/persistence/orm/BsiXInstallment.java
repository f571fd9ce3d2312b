/*
 * Persistent installment of an installment agreement, identified by a composite key made of the
 * agreement key and the installment number. Both key parts are also exposed as read-only
 * properties derived from the composite key, so queries can filter on them by name, while writes
 * go only through setCompositeKey. The static find method builds a select over the entity with one
 * condition per non-null filter, binds the values through LcmBinds and runs it as an SQL92 query.
 * The MetaFinder annotation declares the same two property names as its filters.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentKey;

import com.drasavo.crm.server.core.persistence.JPA;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;

/**
 * Single-table inheritance on an integer DTYPE column; this class writes 2000 there.
 */
@Table(name = "BSI_X_INSTALLMENT")
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {
    BsiXInstallment_.installmentAgreementKey,
    BsiXInstallment_.installmentNo
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXInstallment extends AbstractPersistenceEntityWithCompositeKey<LcmInstallmentKey>implements IBsiXInstallment {
  private static final long serialVersionUID = 1l;

  // Both id columns are mapped from the one key object and are non-null; the installment number
  // has precision 19 and no decimals.
  @Id
  @Columns(columns = {
    @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false),
    @Column(name = "INSTALLMENT_NO", nullable = false, precision = 19, scale = 0) })
  @Override
  public LcmInstallmentKey getCompositeKey() {
    return (LcmInstallmentKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmInstallmentKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Maps the same column as the id but is neither insertable nor updatable, so only the composite
  // key writes it; returns null when no composite key is set.
  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    return getCompositeKey() != null ? getCompositeKey().getInstallmentAgreementKey() : null;
  }

  /**
   * readonly derived column
   */
  private void setInstallmentAgreementKey(LcmInstallmentAgreementKey installmentAgreementKey) {
  }

  @Column(name = "INSTALLMENT_NO", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  @Override
  public int getInstallmentNo() {
    // Falls back to 0 rather than null when no composite key is set, since the return type is a
    // primitive int.
    return getCompositeKey() != null ? getCompositeKey().getInstallmentNo() : 0;
  }

  /**
   * readonly derived column
   */
  private void setInstallmentNo(int installmentNo) {
  }

  @Column(name = "AMOUNT_INCL_VAT", nullable = false)
  @Override
  public BigDecimal getAmountInclVat() {
    return (BigDecimal) getPropertyImpl("amountInclVat");
  }

  @Override
  public void setAmountInclVat(BigDecimal amountInclVat) {
    setPropertyImpl("amountInclVat", amountInclVat);
  }

  // Stored as DATE, so any time of day on the value is not kept.
  @Temporal(value = TemporalType.DATE)
  @Column(name = "EVT_INSTALLMENT", nullable = false)
  @Override
  public Date getEvtInstallment() {
    return (Date) getPropertyImpl("evtInstallment");
  }

  @Override
  public void setEvtInstallment(Date evtInstallment) {
    setPropertyImpl("evtInstallment", evtInstallment);
  }

  // Returns the rows matching whichever filters are non-null; with both filters null it returns an
  // empty list rather than every row.
  @SuppressWarnings("unused")
  public static List<BsiXInstallment> find(LcmInstallmentAgreementKey installmentAgreementKeyFilter, Integer installmentNoFilter) {
    LcmBinds binds = new LcmBinds();
    // Starts from select * on the entity name; conditions are added only for filters that are set.
    IContribution c = QL.select(QL.col("*")).from("BsiXInstallment").toContribution();
    if (installmentAgreementKeyFilter != null) {
      // The bind helper registers the value and returns what the condition refers to; the same
      // binds object applies all values to the query at the end.
      c.where(QL.eq("installmentAgreementKey", binds.setLcmInstallmentAgreementKey(installmentAgreementKeyFilter)));
    }
    if (installmentNoFilter != null) {
      c.where(QL.eq("installmentNo", binds.setInteger(installmentNoFilter)));
    }
    // return nothing if all filters are null
    if (c.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Values registered in binds are applied to the query built from the contribution text before
    // list() runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXInstallment.class, c.toString())).list();
  }
}
