/*
 * Maps BSI_X_EXT_INITIAL_PRODUCT rows, each of which pairs a condensed product number with an
 * initial product number; the pair is the composite key. getCompositeKey and setCompositeKey write
 * both columns. getProductCondensedKey and getInitialProductKey read the same columns back as
 * typed keys and cannot write them. No finder is declared for this entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.initialproductkey.ExtInitialProductKey;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorType;
import javax.persistence.Id;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * Besides the composite key, each key column gets its own single-column index. Rows carry DTYPE
 * 2000.
 */
@Table(name = "BSI_X_EXT_INITIAL_PRODUCT")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_INITIAL_PRODUCTX100",columnNames="PRODUCT_CONDENSED_NR")
	,@DatabaseIndex(name = "BSI_X_EXT_INITIAL_PRODUCTX101",columnNames="INITIAL_PRODUCT_NR")})
@javax.persistence.Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtInitialProduct extends IPersistenceEntity<ExtInitialProductKey> {

	/**
	 * ExtInitialProductKey
	 */
	@Id
    @Columns(columns={
		    @Column(name="PRODUCT_CONDENSED_NR", nullable=false),
		    @Column(name="INITIAL_PRODUCT_NR", nullable=false)
	})
	public ExtInitialProductKey getCompositeKey();
	// Both key columns are required, and a change to either product number has to go through
	// setCompositeKey.
	public void setCompositeKey(ExtInitialProductKey compositeKey);

	/**
	 * Composite key part, typed
	 */
	@javax.persistence.Column(name="PRODUCT_CONDENSED_NR", nullable=false, insertable=false, updatable=false)
	ExtProductCondensedKey getProductCondensedKey();
	
	/**
	 * Composite key part, typed
	 */
	@javax.persistence.Column(name="INITIAL_PRODUCT_NR", nullable=false, insertable=false, updatable=false)
	LcmProductKey getInitialProductKey();

}
