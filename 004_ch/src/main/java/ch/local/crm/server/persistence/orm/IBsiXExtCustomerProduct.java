/*
 * Maps BSI_X_EXT_CUSTOMER_PRODUCT rows as a JPA entity that Hibernate treats as immutable. Each
 * row is keyed by an external join key plus a product number. The composite key is written through
 * setKey, getLcmExtJoinKey and getProductKey read its parts back as typed values, and the find
 * finder queries by those two parts.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.product.LcmCustomerProductKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorType;
import javax.persistence.Id;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * Immutable makes Hibernate skip writing changes made to loaded instances back to the table. Rows
 * are stored with DTYPE 2000.
 */
@Immutable
@Table(name = "BSI_X_EXT_CUSTOMER_PRODUCT")
@MetaFinders({
@MetaFinder(name="find", propertyNames = {

"lcmExtJoinKey","productKey"}) }

)
@javax.persistence.Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtCustomerProduct extends IPersistenceEntity<LcmCustomerProductKey> {

	/**
	 * Key
	 */
	@Id
    @Columns(columns={
		    @Column(name="EXT_JOIN_NR", nullable=false),
		    @Column(name="EXT_JOIN_TYPE_UID", nullable=false),
		    @Column(name="PRODUCT_NR", nullable=false)
	})
	public LcmCustomerProductKey getKey();
	// EXT_JOIN_NR, EXT_JOIN_TYPE_UID and PRODUCT_NR are written only through the key. The part
	// getters below repeat those columns with insertable=false and updatable=false, and the
	// join-key part lists EXT_JOIN_TYPE_UID first so that it pairs with typeId.
	public void setKey(LcmCustomerProductKey key);

	/**
	 * Composite key part
	 */
	@Columns(columns={
		@javax.persistence.Column(name="EXT_JOIN_TYPE_UID", nullable=false, insertable=false, updatable=false),
		@javax.persistence.Column(name="EXT_JOIN_NR", nullable=false, insertable=false, updatable=false)
	})
	@org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId","key0"})
	@Type(type = "DynamicDomainRootKey")
    ILcmExtJoinKey getLcmExtJoinKey();
	
	/**
	 * Composite key part, typed
	 */
	@javax.persistence.Column(name="PRODUCT_NR", nullable=false, insertable=false, updatable=false)
	LcmProductKey getProductKey();

}
