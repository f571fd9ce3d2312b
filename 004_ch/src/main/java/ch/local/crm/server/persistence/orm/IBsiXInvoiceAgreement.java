/*
 * Maps table BSI_X_INVOICE_AGREEMENT, which links an installment agreement to an invoice. A row is
 * identified by the pair INSTALLMENT_AGREEMENT_NR and INVOICE_NR, wrapped in one composite key.
 * Rows use single-table inheritance with an integer DTYPE discriminator, and this type uses 2000.
 * The two typed getters read the key columns read-only, so changing either side of the link means
 * replacing the composite key through its setter.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;
import ch.local.crm.shared.lbc.LcmInvoiceAgreementKey;

import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_INVOICE_AGREEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
  superClass = AbstractPersistenceEntityWithCompositeKey.class,
  jpaWrapperClass = JPA.class,
  bindsClass = LcmBinds.class)
public interface IBsiXInvoiceAgreement extends IPersistenceEntity<LcmInvoiceAgreementKey> {

  @Id
  @Columns(columns = {
      @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false),
      @Column(name = "INVOICE_NR", nullable = false)})
  LcmInvoiceAgreementKey getCompositeKey();

  void setCompositeKey(LcmInvoiceAgreementKey compositeKey);

  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false, insertable = false, updatable = false)
  LcmInstallmentAgreementKey getInstallmentAgreementKey();

  @Column(name = "INVOICE_NR", nullable = false, insertable = false, updatable = false)
  LcmInvoiceKey getInvoiceKey();
}
