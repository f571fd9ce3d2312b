/*
 * Stores one installment of an installment agreement: its due date and its amount including VAT.
 * Rows are keyed by the agreement number together with the installment number, so an agreement can
 * have many installments but each number only once. A finder named find is declared over those
 * same two properties.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentKey;

import com.drasavo.crm.server.core.persistence.JPA;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;

/**
 * The finder uses exactly the two properties that form the composite key, so it can match at most
 * one installment.
 */
@Table(name = "BSI_X_INSTALLMENT")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "installmentAgreementKey", "installmentNo" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXInstallment extends IPersistenceEntity<LcmInstallmentKey> {
  
  // Both parts are written together through the composite key. The agreement and the number have
  // no separate setters.
  @Id
  @Columns(columns = {
      @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false),
      @Column(name = "INSTALLMENT_NO", precision = 19, scale = 0, nullable = false)
  })
  LcmInstallmentKey getCompositeKey();
  
  void setCompositeKey(LcmInstallmentKey compositeKey);
  
  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false, insertable = false, updatable = false)
  LcmInstallmentAgreementKey getInstallmentAgreementKey();
  
  // This is a read-only view of the number column, marked not insertable or updatable because the
  // key owns the column. It is a primitive int, so it is never null.
  @Column(name = "INSTALLMENT_NO", precision = 19, scale = 0, nullable = false, insertable = false, updatable = false)
  int getInstallmentNo();
  
  // The due date is required and stored as DATE, so the time of day is not kept.
  @Column(name = "EVT_INSTALLMENT", nullable = false)
  @Temporal(TemporalType.DATE)
  Date getEvtInstallment();
  void setEvtInstallment(Date evtInstallment);
  
  // The amount is a required BigDecimal, which keeps decimal values exact. No precision or scale
  // is set on this column.
  @Column(name = "AMOUNT_INCL_VAT", nullable = false)
  BigDecimal getAmountInclVat();
  void setAmountInclVat(BigDecimal amountInclVat);
}
