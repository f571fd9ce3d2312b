/*
 * JPA entity for one line of an account statement, identified by the pair of statement number and
 * receipt number. The two halves of the composite key are also exposed as read-only properties
 * mapped to the same columns, so they can be filtered on by name. find uses them to load items by
 * statement, by receipt or by both. The other columns hold the contract and invoice numbers and
 * two Uid-coded status and type values.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.receipt.LcmReceiptKey;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementItemKey;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The finder named find covers accountStatementKey and receiptKey, matching the static method
 * below. DTYPE 2000 marks the rows of this class in the shared table.
 */
@Table(name = "BSI_X_ACCOUNT_STATEMENT_ITEM")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {
		"accountStatementKey", "receiptKey"
}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXAccountStatementItem extends AbstractPersistenceEntityWithCompositeKey<LcmAccountStatementItemKey> implements IBsiXAccountStatementItem {

	private static final long serialVersionUID = 1L;

	// Both key columns are non-null, so an item cannot be saved without a statement and a receipt.
	@Columns(columns =
	{
			@Column(name = "ACCOUNT_STATEMENT_NR", nullable = false), @Column(name = "RECEIPT_NR", precision = 19, scale = 0, nullable = false)
	}
	)
	@Id
	@Override
	public LcmAccountStatementItemKey getCompositeKey() {
		return (LcmAccountStatementItemKey) getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(LcmAccountStatementItemKey compositeKey) {
		setPropertyImpl("compositeKey", compositeKey);
	}

	// Maps ACCOUNT_STATEMENT_NR a second time with insert and update turned off, so the column is
	// written only through the composite key. The value is read from the composite key and is null
	// while no composite key is set.
	@Column(name = "ACCOUNT_STATEMENT_NR", updatable = false, insertable = false, nullable = false)
	@Override
	public LcmAccountStatementKey getAccountStatementKey() {
		return getCompositeKey() != null ? getCompositeKey().getAccountStatementKey() : null;
	}

	// Ignores its argument, because the statement key can change only by replacing the composite
	// key.
	private void setAccountStatementKey(LcmAccountStatementKey accountStatementKey) {}

	@Column(name = "RECEIPT_NR", updatable = false, insertable = false, nullable = false)
	@Override
	public LcmReceiptKey getReceiptKey() {
		return getCompositeKey() != null ? getCompositeKey().getReceiptKey() : null;
	}

	// Ignores its argument for the same reason as setAccountStatementKey.
	private void setReceiptKey(LcmReceiptKey receiptKey) {}

	@Column(name = "CONTRACT_NO", length = 60)
	@Override
	public String getContractNo() {
		return (String) getPropertyImpl("contractNo");
	}

	@Override
	public void setContractNo(String contractNo) {
		setPropertyImpl("contractNo", contractNo);
	}

	@Column(name = "INVOICE_NO", length = 60)
	@Override
	public String getInvoiceNo() {
		return (String) getPropertyImpl("invoiceNo");
	}

	@Override
	public void setInvoiceNo(String invoiceNo) {
		setPropertyImpl("invoiceNo", invoiceNo);
	}

	// Both Uid columns are mandatory, and each is converted by its own named Uid type.
	@Type(type = "Uid_108581")
	@Column(name = "INVOICE_STATUS_UID", nullable = false)
	@Override
	public Uid getInvoiceStatusUid() {
		return (Uid) getPropertyImpl("invoiceStatusUid");
	}

	@Override
	public void setInvoiceStatusUid(Uid invoiceStatusUid) {
		setPropertyImpl("invoiceStatusUid", invoiceStatusUid);
	}

	@Type(type = "Uid_121668")
	@Column(name = "RECEIPT_TYPE_UID", nullable = false)
	@Override
	public Uid getReceiptTypeUid() {
		return (Uid) getPropertyImpl("receiptTypeUid");
	}

	@Override
	public void setReceiptTypeUid(Uid receiptTypeUid) {
		setPropertyImpl("receiptTypeUid", receiptTypeUid);
	}

	// Returns the items that match every non-null filter. With both filters null it returns an
	// empty list instead of querying the whole table.
	public static List<BsiXAccountStatementItem> find(LcmAccountStatementKey accountStatementKeyFilter, LcmReceiptKey receiptKeyFilter) {
		final LcmBinds binds = new LcmBinds();
		final IContribution contrib = QL.select(QL.col("*")).from("BsiXAccountStatementItem").toContribution();

		if (accountStatementKeyFilter != null) {
			// The statement key is bound by its runtime class, while the receipt key uses a
			// dedicated setter on LcmBinds.
			contrib.where(QL.eq("accountStatementKey", binds.setObject(accountStatementKeyFilter, ((Object) accountStatementKeyFilter).getClass())));
		}
		if (receiptKeyFilter != null) {
			contrib.where(QL.eq("receiptKey", binds.setLcmReceiptKey(receiptKeyFilter)));
		}
		if (contrib.getWhereParts().isEmpty()) {
			return Collections.emptyList();
		}
		// The bind values collected above are applied to the SQL92 query built from the
		// contribution text, and then the results are listed.
		return binds.applyQueryParameters(JPA.createSQL92Query(BsiXAccountStatementItem.class, contrib.toString())).list();
	}
}
