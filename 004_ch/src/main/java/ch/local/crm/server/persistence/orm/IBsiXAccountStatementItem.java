/*
 * Declares BSI_X_ACCOUNT_STATEMENT_ITEM, linking one account statement to one receipt, with
 * invoice and contract numbers and required receipt-type and invoice-status codes. The row is
 * identified by a composite key over both numbers. Two single-key getters expose the same columns
 * read-only, and the declared finder filters on those read-only properties.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.receipt.LcmReceiptKey;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemKey;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_ACCOUNT_STATEMENT_ITEM")
@MetaFinders({
    // No uniqueResult is set, so this finder is not limited to a single row.
    @MetaFinder(name = "find", propertyNames = { "accountStatementKey", "receiptKey" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXAccountStatementItem extends IPersistenceEntity<LcmAccountStatementItemKey> {

  // ACCOUNT_STATEMENT_NR and RECEIPT_NR together form the primary key, so one receipt appears at
  // most once per statement.
  @Id
  @Columns(columns = {
      @Column(name = "ACCOUNT_STATEMENT_NR", nullable = false),
      @Column(name = "RECEIPT_NR", precision = 19, scale = 0, nullable = false) })
  LcmAccountStatementItemKey getCompositeKey();

  void setCompositeKey(LcmAccountStatementItemKey compositeKey);

  // These getters map the key columns a second time with insertable and updatable false, so writes
  // go only through setCompositeKey, which is why they have no setters.
  @Column(name = "ACCOUNT_STATEMENT_NR", nullable = false, insertable = false, updatable = false)
  LcmAccountStatementKey getAccountStatementKey();

  @Column(name = "RECEIPT_NR", nullable = false, insertable = false, updatable = false)
  LcmReceiptKey getReceiptKey();

  @Column(name = "INVOICE_NO", length = 60)
  String getInvoiceNo();

  void setInvoiceNo(String invoiceNo);

  @Column(name = "CONTRACT_NO", length = 60)
  String getContractNo();

  void setContractNo(String contractNo);

  // Both code columns are NOT NULL and are mapped to Uid through the named @Type mappings.
  @Type(type = "Uid_121668")
  @Column(name = "RECEIPT_TYPE_UID", nullable = false)
  Uid getReceiptTypeUid();

  void setReceiptTypeUid(Uid receiptTypeUid);

  @Type(type = "Uid_108581")
  @Column(name = "INVOICE_STATUS_UID", nullable = false)
  Uid getInvoiceStatusUid();

  void setInvoiceStatusUid(Uid invoiceStatusUid);
}
