/*
 * Hibernate entity for BSI_X_ITEM_SUMMARY_SCHEMA that keeps all of its state in the base class
 * property store, under the names compositeKey and versionId. The item summary number and schema
 * Uid are not stored on their own but read from the composite key. Their private setters do
 * nothing, so the key is the only way to set them. A many-to-one mapping to BsiItemSummary exists
 * for queries, while getBsiItemSummarySchema loads the summary by key on demand.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.shared.itemsummary.LcmItemSummarySchemaKey;

import com.drasavo.crm.server.core.itemsummary.BsiItemSummary;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * <p>
 * Description: Datenbankentity für BSI_X_ITEM_SUMMARY_SCHEMA
 * </p>
 */
@Entity
@Table(name = "BSI_X_ITEM_SUMMARY_SCHEMA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class LcmItemSummarySchema extends AbstractPersistenceEntityWithCompositeKey<LcmItemSummarySchemaKey> implements ILcmItemSummarySchema {

	private static final long serialVersionUID = 1L;

	public LcmItemSummarySchema() {
	}

	@Override
	@Id
	@Columns(columns = { @Column(name = "ITEM_SUMMARY_NR", nullable = false), @Column(name = "ITEM_SUMMARY_SCHEMA_UID", nullable = false) })
	public LcmItemSummarySchemaKey getCompositeKey() {
		return (LcmItemSummarySchemaKey) getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(LcmItemSummarySchemaKey compositeKey) {
		setPropertyImpl("compositeKey", compositeKey);
	}

	@Override
	@Column(name = "ITEM_SUMMARY_NR", nullable = false, insertable = false, updatable = false)
	public ItemSummaryKey getItemSummaryKey() {
		// Mapped as a read-only column because the composite key already writes this column; a
		// missing key yields null.
		return getCompositeKey() != null ? getCompositeKey().getItemSummaryKey() : null;
	}

	/**
	 * Present so that property-access mapping finds a setter; any value passed in is ignored
	 * because the value always comes from the composite key.
	 */
	private void setItemSummaryKey(ItemSummaryKey itemSummaryNr) {
		//NOP
	}

	@Override
	@Type(type = "Uid_117807")
	@Column(name = "ITEM_SUMMARY_SCHEMA_UID", nullable = false, insertable = false, updatable = false)
	public Uid getItemSummarySchemaUid() {
		// Derived the same way as the item summary key, and equally null when no composite key is
		// set.
		return getCompositeKey() != null ? getCompositeKey().getItemSummarySchemaUid() : null;
	}

	private void setItemSummarySchemaUid(Uid itemSummarySchemaUid) {
		//NOP
	}

	@Override
	public void setVersionId(long versionId) {
		setPropertyImpl("versionId", versionId);
	}

	@Override
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId() {
		Long val = (Long) getPropertyImpl("versionId");
		// An unset version reads as 0 instead of failing when a null Long is unboxed.
		return val != null ? val.longValue() : 0L;
	}

	/**
	 * Used only for joins in queries: the getter returns null and the join column is neither
	 * inserted nor updated, so this mapping never changes what is written.
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "ITEM_SUMMARY_NR", referencedColumnName = "ITEM_SUMMARY_NR", insertable = false, updatable = false)
	private BsiItemSummary getJoinItemSummarySchema() {
		return null;
	}

	private void setJoinItemSummarySchema(BsiItemSummary joinItemSummarySchema) {
		//nop
	}

	@Transient
	public BsiItemSummary getBsiItemSummarySchema() {
		// Without a key there is nothing to look up, so null is returned before any query runs.
		if (getItemSummaryKey() == null) {
			return null;
		}
		return JPA.get(BsiItemSummary.class, getItemSummaryKey());
	}

}
