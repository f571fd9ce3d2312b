/*
 * Declares the persistence mapping for BSI_X_ITEM_SUMMARY_SCHEMA rows, each of which links an item
 * summary to a schema Uid. The annotations map each accessor to a column. The composite key holds
 * both columns, and the item summary number and schema Uid getters expose those same columns
 * read-only. The declared many-to-one join lets queries reach the item summary through
 * ITEM_SUMMARY_NR.
 */
package ch.local.crm.server.itemsummary;

import ch.local.crm.shared.itemsummary.LcmItemSummarySchemaKey;

import com.drasavo.crm.server.core.itemsummary.IBsiItemSummary;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Rows share one table and are told apart by the integer DTYPE column; this type uses
 * discriminator 2000. The join to the item summary is declared only from this side, because
 * requiresReverseJoin is false.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_X_ITEM_SUMMARY_SCHEMA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaJoins(manyToOne = {
		@MetaManyToOne(fromColumn = "ITEM_SUMMARY_NR", toEntity = IBsiItemSummary.class, toColumn = "ITEM_SUMMARY_NR", property = "joinItemSummarySchema", requiresReverseJoin = false)
})
public interface ILcmItemSummarySchema extends IPersistenceEntity<LcmItemSummarySchemaKey> {
	// Both key columns are non-null, so a row cannot exist without both an item summary number and
	// a schema Uid.
	@Id
	@Columns(columns = { @Column(name = "ITEM_SUMMARY_NR", nullable = false), @Column(name = "ITEM_SUMMARY_SCHEMA_UID", nullable = false) })
	public LcmItemSummarySchemaKey getCompositeKey();

	public void setCompositeKey(LcmItemSummarySchemaKey compositeKey);

	public void setVersionId(long versionId);

	// The version column is also non-null, so every stored row carries a version value.
	@Column(name = "VERSION_ID", nullable = false)
	public long getVersionId();

	//getter
	@Column(name = "ITEM_SUMMARY_NR", nullable = false, insertable = false, updatable = false)
	public ItemSummaryKey getItemSummaryKey();

	// The Uid is read through the named Hibernate type Uid_117807 and not through a default
	// mapping.
	@Type(type = "Uid_117807")
	@Column(name = "ITEM_SUMMARY_SCHEMA_UID", nullable = false, insertable = false, updatable = false)
	public Uid getItemSummarySchemaUid();
}
