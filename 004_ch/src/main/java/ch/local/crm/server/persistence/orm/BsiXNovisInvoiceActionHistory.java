/*
 * Maps one row of BSI_X_NOVIS_INVOICE_HISTORY to an entity that holds an action key, an invoice
 * key, a customer join key, the acting user and an overdue block reason, plus an action time and
 * an expiration date. Values live in the inherited property store under names equal to the
 * constants in BsiXNovisInvoiceActionHistory_. Two of the keys are composites that each span a
 * type column and a number column. A new instance starts with both dates set to now, and its key
 * is drawn from BSI_X_NOVIS_SEQ on insert.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_X_NOVIS_INVOICE_HISTORY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
public class BsiXNovisInvoiceActionHistory extends AbstractPersistenceEntityWithSingleKey<LcmNovisInvoiceActionHistoryKey> implements IBsiXNovisInvoiceActionHistory {

	private static final long serialVersionUID = 1L;

	/**
	 * Both stamps start at construction time; evtExpiration is mapped as a date only, so a 14:30
	 * creation time stays on the object in memory but only the day is persisted.
	 */
	public BsiXNovisInvoiceActionHistory() {
		setEvtAction(new java.util.Date());
		setEvtExpiration(new java.util.Date());
	}

    /**
     * Keys come from BSI_X_NOVIS_SEQ, shared with the payment-flags and directory-location
     * entities, so history numbers are unique but not consecutive.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator ="DomainKeySequence")
    @GenericGenerator(
            name="DomainKeySequence",
            strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
            parameters = {
                    @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ" ),
                    @org.hibernate.annotations.Parameter(name = "initial_value", value = "1"),
                    @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
            }
    )
    @Column(name = "NOVIS_INVOICE_HISTORY_NR", nullable = false)
    @Override
    public LcmNovisInvoiceActionHistoryKey getKey() {
        return (LcmNovisInvoiceActionHistoryKey) this.getPropertyImpl("key");
    }
   
    @Override
    public void setKey(LcmNovisInvoiceActionHistoryKey key) {
    	this.setPropertyImpl("key", key);
    }


    /**
     * The DynamicDomainRootKey type stores the action key in ACTION_TYPE_ID and ACTION_NR, with
     * typeId and key0 matched to those columns by position; both columns are required, so the key
     * and both its parts must be set before saving.
     */
    @Columns(columns = {
 	   @Column(name="ACTION_TYPE_ID", nullable=false),
 	   @Column(name="ACTION_NR", nullable=false),
    })

    @Type(type = "DynamicDomainRootKey")
    @ColumnPropertyNames({"typeId", "key0"})
    @Override
    public IDomainRootKey getActionKey() {
        return (IDomainRootKey) getPropertyImpl("actionKey");
    }
    
    @Override
    public void setActionKey(IDomainRootKey actionKey) {
    	this.setPropertyImpl("actionKey", actionKey);
    }


    /**
     * The column is nullable, so a null in the database reads as null, apart from a stored false.
     */
    @Column(name = "ACTION_VALUE", nullable = true, precision = 1, scale = 0)
    @Override
    public Boolean getActionValue() {
        return (Boolean) this.getPropertyImpl("actionValue");
    }
   
    @Override
    public void setActionValue(Boolean actionValue) {
    	this.setPropertyImpl("actionValue", actionValue);
    }


    /**
     * Customer join key pairs JOIN_TYPE_UID with JOIN_NR under the property names typeId and key0,
     * as the action key does.
     */
    @Columns(columns = {
 	   @Column(name="JOIN_TYPE_UID", nullable=false),
 	   @Column(name="JOIN_NR", nullable=false),
    })

    @Type(type = "DynamicDomainRootKey")
    @ColumnPropertyNames({"typeId", "key0"})
    @Override
    public IDomainRootKey getCustomerJoinKey() {
        return (IDomainRootKey) getPropertyImpl("customerJoinKey");
    }
    
    @Override
    public void setCustomerJoinKey(IDomainRootKey customerJoinKey) {
    	this.setPropertyImpl("customerJoinKey", customerJoinKey);
    }


    @Column(name = "EVT_ACTION", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @MetaDefaultValue(sql = "sysdate", java="new java.util.Date()")
    @Override
    public Date getEvtAction() {
        return (Date) this.getPropertyImpl("evtAction");
    }
    
    @Override
    public void setEvtAction(Date evtAction) {
    	this.setPropertyImpl("evtAction", evtAction);
    }


    /**
     * No nullable attribute is given, so the JPA default applies and EVT_EXPIRATION may hold null,
     * unlike the required EVT_ACTION.
     */
    @Column(name = "EVT_EXPIRATION")
    @Temporal(TemporalType.DATE)
    @MetaDefaultValue(sql = "sysdate", java="new java.util.Date()")
    @Override
    public Date getEvtExpiration() {
        return (Date) this.getPropertyImpl("evtExpiration");
    }
    
    @Override
    public void setEvtExpiration(Date evtExpiration) {
    	this.setPropertyImpl("evtExpiration", evtExpiration);
    }


    /**
     * INVOICE_NR holds the invoice key in a single column, unlike the two-column action and
     * customer join keys, so queries filter it through the plain path invoiceKey.
     */
    @Column(name = "INVOICE_NR", nullable = false)
    @Override
    public LcmInvoiceKey getInvoiceKey() {
        return (LcmInvoiceKey) this.getPropertyImpl("invoiceKey");
    }
   
    @Override
    public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
    	this.setPropertyImpl("invoiceKey", invoiceKey);
    }


    /**
     * The Hibernate type named here converts between the stored value and Uid; the column is
     * required, so every history row needs a block reason.
     */
    @Type(type = "Uid_121671")
    @Column(name = "OVERDUE_BLOCK_REASON_UID", nullable = false)
    @Override
    public Uid getOverdueBlockReasonUid() {
        return (Uid) this.getPropertyImpl("overdueBlockReasonUid");
    }
   
    @Override
    public void setOverdueBlockReasonUid(Uid overdueBlockReasonUid) {
    	this.setPropertyImpl("overdueBlockReasonUid", overdueBlockReasonUid);
    }


    /**
     * USER_NR and USERNAME are both required and set independently; nothing here derives one from
     * the other, so callers must set both.
     */
    @Column(name = "USER_NR", nullable = false)
    @Override
    public UserKey getUserKey() {
        return (UserKey) this.getPropertyImpl("userKey");
    }
   
    @Override
    public void setUserKey(UserKey userKey) {
    	this.setPropertyImpl("userKey", userKey);
    }


    @Column(name = "USERNAME", nullable = false, length = 60)
    @Override
    public String getUsername() {
        return (String) this.getPropertyImpl("username");
    }
   
    @Override
    public void setUsername(String username) {
    	this.setPropertyImpl("username", username);
    }
}
