/*
 * Maps a condensed product record to the table BSI_X_EXT_PRODUCT_CONDENSED, one row per record,
 * keyed by a generated number. Each getter carries the column mapping and reads its value from the
 * base entity's property store under a fixed name. Each setter writes under that same name, so the
 * two strings must stay equal and must match the constants in BsiXExtProductCondensed_. A record
 * holds a claimable flag, a large text body marked for full-text search, and a two-part customer
 * join key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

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
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance with an integer DTYPE column, and rows of this class carry 2000.
 * The index on JOIN_NR and JOIN_TYPE_UID serves lookups by customer join key.
 */
@Table(name = "BSI_X_EXT_PRODUCT_CONDENSED")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_PRODUCT_CONDX100", columnNames = {"JOIN_NR", "JOIN_TYPE_UID"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "2000")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Entity
public class BsiXExtProductCondensed extends AbstractPersistenceEntityWithSingleKey<ExtProductCondensedKey> implements IBsiXExtProductCondensed{
	private static final long serialVersionUID = 1L;

	public BsiXExtProductCondensed(){
		super();
	}

	// The key comes from sequence BSI_SEQ through the domain key generator, starting at 1000000000
	// and stepping by 1.
	@Id
	@Column(name = "PRODUCT_CONDENSED_NR", nullable = false)
	@GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
				parameters = { @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
						@org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
						@org.hibernate.annotations.Parameter(name = "increment_size", value = "1") })
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	@Override
	public ExtProductCondensedKey getKey(){
		return (ExtProductCondensedKey) this.getPropertyImpl("key");
	}

	@Override
	public void setKey(final ExtProductCondensedKey key){
		this.setPropertyImpl("key", key);
	}

	@Column(name = "CLAIMABLE", nullable = false)
	@Override
	public Boolean isClaimable(){
		return (Boolean) this.getPropertyImpl("claimable");
	}

	@Override
	public void setClaimable(final Boolean claimable){
		this.setPropertyImpl("claimable", claimable);
	}

	// Declared as a Lob of length 2000000000 and not nullable, so a record needs content before it
	// is stored.
	@Column(name = "CONTENT", nullable = false, length = 2000000000)
	@Lob
	@ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
	@Override
	public String getContent(){
		return (String) this.getPropertyImpl("content");
	}

	@Override
	public void setContent(final String content){
		this.setPropertyImpl("content", content);
	}

	// The two columns pair with the property names by position: JOIN_TYPE_UID fills typeId and
	// JOIN_NR fills key0. These are the parts reached by customerJoinKey.typeId and
	// customerJoinKey.key0.
	@Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false)})
	@ColumnPropertyNames(value = {"typeId", "key0"})
	@Type(type = "DynamicDomainRootKey")
	@Override
	public ILcmExtJoinKey getCustomerJoinKey(){
		return (ILcmExtJoinKey) this.getPropertyImpl("customerJoinKey");
	}

	@Override
	public void setCustomerJoinKey(final ILcmExtJoinKey customerJoinKey){
		this.setPropertyImpl("customerJoinKey", customerJoinKey);
	}
}
