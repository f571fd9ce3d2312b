/*
 * Maps one row of BSI_X_NOVIS_CUST_DATA_PAY_FLAG to an entity whose getters and setters read and
 * write values in the inherited property store, under string names that equal the constants in
 * BsiXNovisCustomerDataPaymentFlagsAction_. A new instance gets the current time as its creation
 * stamp, and its key is drawn from the BSI_X_NOVIS_SEQ sequence on insert. The static find method
 * builds a select filtered on joinNo and returns the single matching entity, or null when no
 * filter is given.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisCustomerDataPaymentFlagsActionKey;

import com.drasavo.crm.server.core.persistence.JPA;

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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;

/**
 * Every row of this class carries 2000 in the integer DTYPE column, because in a single-table
 * hierarchy the classes share one table and are told apart only by that value.
 */
@Entity
@Table(name = "BSI_X_NOVIS_CUST_DATA_PAY_FLAG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@MetaFinders({
	// Declares a finder named find over joinNo with a unique result; the static find method below
	// follows it by asking for at most one entity.
	@MetaFinder(name = "find", propertyNames = BsiXNovisCustomerDataPaymentFlagsAction_.joinNo, uniqueResult = true)
})
public class BsiXNovisCustomerDataPaymentFlagsAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisCustomerDataPaymentFlagsActionKey> implements IBsiXNovisCustomerDataPaymentFlagsAction {

	private static final long serialVersionUID = 1L;

	// EVT_CREATE is not nullable, so the constructor stamps the current time; its java default
	// names the same expression, and a caller who never sets the field still has a value to
	// insert.
	public BsiXNovisCustomerDataPaymentFlagsAction() {
		setEvtCreate(new java.util.Date());
	}

    // The payment-flags, directory-location and invoice-history entities draw their keys from the
    // same BSI_X_NOVIS_SEQ sequence, one value per insert, so keys here are unique but not
    // consecutive: if this table takes 41 and another entity takes 42, the next row here gets 43.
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
    @Column(name = "CUST_DATA_ACTION_NR", nullable = false)
    @Override
    public LcmNovisCustomerDataPaymentFlagsActionKey getKey() {
        return (LcmNovisCustomerDataPaymentFlagsActionKey) this.getPropertyImpl("key");
    }
   
    @Override
    public void setKey(LcmNovisCustomerDataPaymentFlagsActionKey key) {
    	this.setPropertyImpl("key", key);
    }


    // IS_COLLECTION holds one character or null; the getter keeps the is-prefix but returns that
    // String rather than a boolean, so callers compare the text themselves, as with IS_LOCKED and
    // IS_VAT_WAIVER.
    @Column(name = "IS_COLLECTION", nullable = true, length = 1)
    @Override
    public String isCollection() {
        return (String) this.getPropertyImpl("collection");
    }
   
    @Override
    public void setCollection(String collection) {
    	this.setPropertyImpl("collection", collection);
    }


    @Column(name = "DISPLAY_NAME", nullable = false, length = 250)
    @Override
    public String getDisplayName() {
        return (String) this.getPropertyImpl("displayName");
    }
   
    @Override
    public void setDisplayName(String displayName) {
    	this.setPropertyImpl("displayName", displayName);
    }


    @Column(name = "EVT_CREATE", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @MetaDefaultValue(sql = "sysdate", java="new java.util.Date()")
    @Override
    public Date getEvtCreate() {
        return (Date) this.getPropertyImpl("evtCreate");
    }
   
    @Override
    public void setEvtCreate(Date evtCreate) {
    	this.setPropertyImpl("evtCreate", evtCreate);
    }


    // JOIN_NO is required, holds at most 60 characters, and is the only column find filters on.
    @Column(name = "JOIN_NO", nullable = false, length = 60)
    @Override
    public String getJoinNo() {
        return (String) this.getPropertyImpl("joinNo");
    }
   
    @Override
    public void setJoinNo(String joinNo) {
    	this.setPropertyImpl("joinNo", joinNo);
    }


    @Column(name = "IS_LOCKED", nullable = true, length = 1)
    @Override
    public String isLocked() {
        return (String) this.getPropertyImpl("locked");
    }
   
    @Override
    public void setLocked(String locked) {
    	this.setPropertyImpl("locked", locked);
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


    @Column(name = "IS_VAT_WAIVER", nullable = true, length = 1)
    @Override
    public String isVatWaiver() {
        return (String) this.getPropertyImpl("vatWaiver");
    }
   
    @Override
    public void setVatWaiver(String vatWaiver) {
    	this.setPropertyImpl("vatWaiver", vatWaiver);
    }



    // Selects all columns of the entity and adds the joinNo condition only for a non-null filter,
    // passing the value through binds.setString instead of writing it into the query text; for
    // example, find("A-17") adds one where part on joinNo.
    public static BsiXNovisCustomerDataPaymentFlagsAction find(String joinNoFilter) {
        LcmBinds binds = new LcmBinds();
        IContribution contrib = QL.select(QL.col("*")).from("BsiXNovisCustomerDataPaymentFlagsAction").toContribution();
        
        if (joinNoFilter != null) {
        	contrib.where(QL.eq("joinNo", binds.setString(joinNoFilter)));
        }

        // without any filter no lookup is done
        if (contrib.getWhereParts().isEmpty()) {
            return null;
        }

        // The same LcmBinds instance that received the filter value must apply the parameters,
        // since applyQueryParameters supplies what setString collected before uniqueResult runs.
        return binds.applyQueryParameters(JPA.createSQL92Query(BsiXNovisCustomerDataPaymentFlagsAction.class, contrib.toString())).uniqueResult();
    }

}
