/*
 * JPA entity for one account statement row in BSI_X_ACCOUNT_STATEMENT, keyed by an
 * LcmAccountStatementKey that is generated from a database sequence. Each getter carries its
 * column mapping and reads its value from the superclass property store by name, and each setter
 * writes under the same name. The strings therefore have to match in both methods and in
 * BsiXAccountStatement_. The customer is a legal-entity key spread over a type column and a number
 * column, and the statement period is held in two date columns.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementKey;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: rows of this class carry 2000 in the integer DTYPE column, and
 * subclasses share the same table.
 */
@Table(name = "BSI_X_ACCOUNT_STATEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXAccountStatement extends AbstractPersistenceEntityWithSingleKey<LcmAccountStatementKey> implements IBsiXAccountStatement {

	private static final long serialVersionUID = 1L;

	public BsiXAccountStatement() {
		super();
		// Starts the balance at zero, so a new instance agrees with the zero default declared on
		// getCustomerBalance instead of holding null.
		setCustomerBalance(BigDecimal.ZERO);
	}

	/**
	 * DomainKeySequenceGenerator draws the key from sequence BSI_SEQ, starting at 1000000000 and
	 * stepping by 1. Callers therefore need not set a key before persisting.
	 */
	@Id
	@Column(name = "ACCOUNT_STATEMENT_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
			@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")
	})
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	@Override
	public LcmAccountStatementKey getKey() {
		return (LcmAccountStatementKey) getPropertyImpl("key");
	}

	@Override
	public void setKey(LcmAccountStatementKey key) {
		setPropertyImpl("key", key);
	}

	@Column(name = "CREATOR_USER_NR", nullable = false)
	@Override
	public UserKey getCreatorUserKey() {
		return (UserKey) getPropertyImpl("creatorUserKey");
	}

	@Override
	public void setCreatorUserKey(UserKey creatorUserKey) {
		setPropertyImpl("creatorUserKey", creatorUserKey);
	}

	@MetaDefaultValue(sql = "0", java = "java.math.BigDecimal.ZERO")
	@Column(name = "CUSTOMER_BALANCE")
	@Override
	public BigDecimal getCustomerBalance() {
		return (BigDecimal) getPropertyImpl("customerBalance");
	}

	@Override
	public void setCustomerBalance(BigDecimal customerBalance) {
		setPropertyImpl("customerBalance", customerBalance);
	}

	/**
	 * The customer key spans CUSTOMER_TYPE_ID and CUSTOMER_KEY0_NR and is converted by the
	 * DynamicDomainRootKey type under the sub-property names typeId and key0.
	 * BsiXAccountStatement_ exposes these as customerKey_typeId and customerKey_key0.
	 */
	@Columns(columns = {
			@Column(name = "CUSTOMER_TYPE_ID"), @Column(name = "CUSTOMER_KEY0_NR")
	})
	@ColumnPropertyNames({
			"typeId", "key0"
	})
	@Type(type = "DynamicDomainRootKey")
	@Override
	public ILegalEntityKey getCustomerKey() {
		return (ILegalEntityKey) getPropertyImpl("customerKey");
	}

	@Override
	public void setCustomerKey(ILegalEntityKey customerKey) {
		setPropertyImpl("customerKey", customerKey);
	}

	@Column(name = "CUSTOMER_NO", length = 60)
	@Override
	public String getCustomerNo() {
		return (String) getPropertyImpl("customerNo");
	}

	@Override
	public void setCustomerNo(String customerNo) {
		setPropertyImpl("customerNo", customerNo);
	}

	/**
	 * TemporalType.DATE stores only the calendar day, so any time of day on the Date is dropped.
	 * This holds for evtStart as well, and both period bounds are mandatory.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "EVT_END", nullable = false)
	@Override
	public Date getEvtEnd() {
		return (Date) getPropertyImpl("evtEnd");
	}

	@Override
	public void setEvtEnd(Date evtEnd) {
		setPropertyImpl("evtEnd", evtEnd);
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "EVT_START", nullable = false)
	@Override
	public Date getEvtStart() {
		return (Date) getPropertyImpl("evtStart");
	}

	@Override
	public void setEvtStart(Date evtStart) {
		setPropertyImpl("evtStart", evtStart);
	}
}
