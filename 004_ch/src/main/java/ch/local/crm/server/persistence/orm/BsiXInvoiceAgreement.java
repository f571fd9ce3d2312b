/*
 * Maps table BSI_X_INVOICE_AGREEMENT as a JPA entity keyed by a composite of
 * INSTALLMENT_AGREEMENT_NR and INVOICE_NR, so each row pairs one installment agreement with one
 * invoice. The table uses single-table inheritance with an integer DTYPE discriminator, and rows
 * of this class carry the value 2000. Both key parts are also exposed as read-only columns derived
 * from the composite key, so they change only by replacing the whole key through setCompositeKey.
 */
package ch.local.crm.server.persistence.orm;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;

@Table(name = "BSI_X_INVOICE_AGREEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXInvoiceAgreement extends AbstractPersistenceEntityWithCompositeKey<ch.local.crm.shared.lbc.LcmInvoiceAgreementKey> implements IBsiXInvoiceAgreement {
  private static final long serialVersionUID = 1L;

  public BsiXInvoiceAgreement() {
  }
  
  @Id
  @org.hibernate.annotations.Columns(
      columns={
          @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false),
          @Column(name = "INVOICE_NR", nullable = false)}
      )
  @Override
  public ch.local.crm.shared.lbc.LcmInvoiceAgreementKey getCompositeKey() {
    return (ch.local.crm.shared.lbc.LcmInvoiceAgreementKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ch.local.crm.shared.lbc.LcmInvoiceAgreementKey key) {
    setPropertyImpl("compositeKey", key);
  }
  
  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false, insertable=false, updatable=false)
  @Override
  public ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey getInstallmentAgreementKey() {
    // Yields null while no composite key is set instead of failing on the dereference.
    return getCompositeKey() != null ? getCompositeKey().getInstallmentAgreementKey() : null;
  }
  
  /**
   * Stores nothing; the installment agreement key is read from the composite key, and its column
   * is never written through this property.
   */
  private void setInstallmentAgreementKey(ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey key) {
  }  
  
  @Column(name = "INVOICE_NR", nullable = false, insertable=false, updatable=false)
  @Override
  public ch.local.crm.shared.invoice.LcmInvoiceKey getInvoiceKey() {
    return getCompositeKey() != null ? getCompositeKey().getInvoiceKey() : null;
  }
  
  /**
   * Stores nothing, for the same reason: the invoice key is derived from the composite key.
   */
  private void setInvoiceKey(ch.local.crm.shared.invoice.LcmInvoiceKey key) {
  }        
}
