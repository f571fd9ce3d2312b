/*
 * Maps one row of BSI_X_NOVIS_DIRECTORY_LOC to an entity that keeps its values in the inherited
 * property store under names equal to the constants in BsiXNovisDirectoryLocation_. Each row holds
 * book and directory location fields plus an item key spread over two columns, and an index covers
 * those columns. A new instance starts with the current time as its shipping stamp, and its key is
 * drawn from the BSI_X_NOVIS_SEQ sequence on insert.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisDirectoryLocationKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigInteger;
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

/**
 * Rows of this class carry 2000 in DTYPE; the index lists ITEM_KEY0_NR before ITEM_TYPE_ID, so a
 * lookup on the item number alone can use its leading column while one on the type alone cannot.
 */
@Entity
@Table(name = "BSI_X_NOVIS_DIRECTORY_LOC")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DatabaseIndexes(indexes = {
	@DatabaseIndex(name = "BSI_X_NOVIS_DIRECTORY_LOCX1", columnNames = {
		"ITEM_KEY0_NR", "ITEM_TYPE_ID"
	})
})
public class BsiXNovisDirectoryLocation extends AbstractPersistenceEntityWithSingleKey<LcmNovisDirectoryLocationKey> implements IBsiXNovisDirectoryLocation {

	private static final long serialVersionUID = 1L;

	// EVT_SHIPPING is not nullable, so the constructor fills it with the current time; a caller
	// who needs another shipping time overwrites it with setEvtShipping before saving.
	public BsiXNovisDirectoryLocation() {
		setEvtShipping(new java.util.Date());
	}

    // Keys come from BSI_X_NOVIS_SEQ, the sequence the payment-flags and invoice-history entities
    // also use, so numbers here are unique but may skip values taken by those tables.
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
    @Column(name = "NOVIS_DIRECTORY_LOC_NR", nullable = false)
    @Override
    public LcmNovisDirectoryLocationKey getKey() {
        return (LcmNovisDirectoryLocationKey) this.getPropertyImpl("key");
    }
   
    @Override
    public void setKey(LcmNovisDirectoryLocationKey key) {
    	this.setPropertyImpl("key", key);
    }


    // BigInteger has no fixed upper bound on the Java side; the column is required, so a new
    // instance must get a circulation value before it is saved.
    @Column(name = "BOOK_CIRCULATION", nullable = false)
    @Override
    public BigInteger getBookCirculation() {
        return (BigInteger) this.getPropertyImpl("bookCirculation");
    }
   
    @Override
    public void setBookCirculation(BigInteger bookCirculation) {
    	this.setPropertyImpl("bookCirculation", bookCirculation);
    }


    // The book name allows up to 4000 characters, far more than the 250 of bookNo and
    // directoryLocationName.
    @Column(name = "BOOK_NAME", nullable = false, length = 4000)
    @Override
    public String getBookName() {
        return (String) this.getPropertyImpl("bookName");
    }
   
    @Override
    public void setBookName(String bookName) {
    	this.setPropertyImpl("bookName", bookName);
    }


    @Column(name = "BOOK_NO", nullable = false, length = 250)
    @Override
    public String getBookNo() {
        return (String) this.getPropertyImpl("bookNo");
    }
   
    @Override
    public void setBookNo(String bookNo) {
    	this.setPropertyImpl("bookNo", bookNo);
    }


    @Column(name = "DIRECTORY_LOCATION_NAME", nullable = false, length = 250)
    @Override
    public String getDirectoryLocationName() {
        return (String) this.getPropertyImpl("directoryLocationName");
    }
   
    @Override
    public void setDirectoryLocationName(String directoryLocationName) {
    	this.setPropertyImpl("directoryLocationName", directoryLocationName);
    }


    @Column(name = "EVT_SHIPPING", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @MetaDefaultValue(sql = "sysdate", java="new java.util.Date()")
    @Override
    public Date getEvtShipping() {
        return (Date) this.getPropertyImpl("evtShipping");
    }
    
    @Override
    public void setEvtShipping(Date evtShipping) {
    	this.setPropertyImpl("evtShipping", evtShipping);
    }


    // One IDomainRootKey is stored in two columns through the DynamicDomainRootKey type;
    // ColumnPropertyNames pairs typeId with ITEM_TYPE_ID and key0 with ITEM_KEY0_NR by position,
    // which yields the query paths itemKey.typeId and itemKey.key0.
    @Columns(columns = {
 	   @Column(name="ITEM_TYPE_ID", nullable=false),
 	   @Column(name="ITEM_KEY0_NR", nullable=false),
    })
    
    @Type(type = "DynamicDomainRootKey")
    @ColumnPropertyNames({"typeId", "key0"})
    @Override
    public IDomainRootKey getItemKey() {
        return (IDomainRootKey) getPropertyImpl("itemKey");
    }
    
    @Override
    public void setItemKey(IDomainRootKey itemKey) {
    	this.setPropertyImpl("itemKey", itemKey);
    }
}
