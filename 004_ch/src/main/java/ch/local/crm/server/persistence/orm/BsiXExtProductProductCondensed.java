/*
 * Maps a link row that pairs one product with one condensed product, identified by a composite key
 * over PRODUCT_NR and PRODUCT_CONDENSED_NR. The composite key is the only stored value. The two
 * single-key getters map the same columns read-only and derive their result from it.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductProductCondensedKey;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_EXT_PROD_PROD_CONDENSED")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_PROD_PROD_COND_X1", columnNames = {"PRODUCT_CONDENSED_NR"})})
@Entity
public class BsiXExtProductProductCondensed extends AbstractPersistenceEntityWithSingleKey<LcmProductProductCondensedKey> implements IBsiXExtProductProductCondensed{

	private static final long serialVersionUID = 1L;

	public BsiXExtProductProductCondensed(){
		super();
	}

	@Id
	@Columns(columns = {@Column(name = "PRODUCT_NR", nullable = false), @Column(name = "PRODUCT_CONDENSED_NR", nullable = false)})
	@Override
	public LcmProductProductCondensedKey getCompositeKey(){
		return (LcmProductProductCondensedKey) this.getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(final LcmProductProductCondensedKey key){
		this.setPropertyImpl("compositeKey", key);
	}

	// insertable and updatable are false because this column is already written through the
	// composite key; otherwise the column would be mapped twice for writes.
	@Column(name = "PRODUCT_CONDENSED_NR", nullable = false, insertable = false, updatable = false)
	@Override
	public LcmProductCondensedKey getProductCondensedKey(){
		// Returns null when no composite key is set, so a new entity yields null rather than
		// throwing.
		return this.getCompositeKey() != null ? this.getCompositeKey().getProductCondensedKey() : null;
	}

	// A private setter with an empty body gives the mapped property a setter while ignoring any
	// value, so the key lives only in the composite key.
	@SuppressWarnings("unused")
	private void setProductCondensedKey(final LcmProductCondensedKey key){
		// read-only mapping; the value comes from the composite key
	}

	@Column(name = "PRODUCT_NR", nullable = false, insertable = false, updatable = false)
	@Override
	public LcmProductKey getProductKey(){
		return this.getCompositeKey() != null ? this.getCompositeKey().getProductKey() : null;
	}

	@SuppressWarnings("unused")
	private void setProductKey(final LcmProductKey key){
		// read-only mapping; the value comes from the composite key
	}
}
