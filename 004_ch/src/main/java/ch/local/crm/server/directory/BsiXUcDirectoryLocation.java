/*
 * Maps one row of BSI_X_UC_DIRECTORY_LOCATION as a JPA entity whose key and four Uid columns are
 * read and written by property name through getPropertyImpl and setPropertyImpl in the superclass.
 * Each getter carries its own column mapping, so the persistence provider uses property access and
 * calls these getters and setters rather than fields. getBsiUc looks up the unit code row that
 * shares this entity's key. getJoinUc only describes a read-only many-to-one over the key column,
 * so queries can join the unit code through the joinUc property.
 */
package ch.local.crm.server.directory;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * The table, DTYPE discriminator and value 2000 are the same as on IBsiXUcDirectoryLocation, so
 * both must be changed together.
 */
@Table(name = "BSI_X_UC_DIRECTORY_LOCATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXUcDirectoryLocation extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcDirectoryLocation {
	private static final long serialVersionUID = 1L;

	/**
	 * The getter's key string must match the one its setter writes, or a stored value is never
	 * read back.
	 */
	@Override
	@Id
	@Type(type = "Uid_108577")
	@Column(name = "DIRECTORY_LOCATION_UID", nullable = false, precision = 0, scale = 0)
	public Uid getKey() {
		return (Uid) getPropertyImpl("key");
	}

	@Override
	public void setKey(final Uid key) {
		setPropertyImpl("key", key);
	}

	@Override
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_1_UID", unique = false, nullable = false, precision = 0, scale = 0)
	public Uid getDirectory1Uid() {
		return (Uid) getPropertyImpl("directory1Uid");
	}

	@Override
	public void setDirectory1Uid(final Uid directory1Uid) {
		setPropertyImpl("directory1Uid", directory1Uid);
	}

	@Override
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_2_UID", unique = false, nullable = false, precision = 0, scale = 0)
	public Uid getDirectory2Uid() {
		return (Uid) getPropertyImpl("directory2Uid");
	}

	@Override
	public void setDirectory2Uid(final Uid directory2Uid) {
		setPropertyImpl("directory2Uid", directory2Uid);
	}

	@Override
	@Type(type = "Uid_71099")
	@Column(name = "LANGUAGE_1_UID", unique = false, nullable = false, precision = 0, scale = 0)
	public Uid getLanguage1Uid() {
		return (Uid) getPropertyImpl("language1Uid");
	}

	@Override
	public void setLanguage1Uid(final Uid language1Uid) {
		setPropertyImpl("language1Uid", language1Uid);
	}

	@Override
	@Type(type = "Uid_71099")
	@Column(name = "LANGUAGE_2_UID", unique = false, nullable = false, precision = 0, scale = 0)
	public Uid getLanguage2Uid() {
		return (Uid) getPropertyImpl("language2Uid");
	}

	@Override
	public void setLanguage2Uid(final Uid language2Uid) {
		setPropertyImpl("language2Uid", language2Uid);
	}

	/**
	 * Marked transient so that it is not mapped as a column. It does a lookup on each call instead
	 * of caching.
	 */
	@Transient
	public BsiUc getBsiUc() {
		// With no key yet, for example on a new unsaved entity, it returns null without querying.
		if (getKey() == null) return null;
		// The unit code's key is this entity's key, so the two rows are paired one to one by
		// value.
		return JPA.get(BsiUc.class, getKey());
	}

	/**
	 * Only maps the join to the unit code.
	 *
	 * @return always null
	 */
	@ManyToOne
	@ForeignKey(name = "none")
	@JoinColumn(name = "DIRECTORY_LOCATION_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
	private BsiUc getJoinUc() {
		// The getter holds mapping metadata only. Code that needs the unit code object must use
		// getBsiUc.
		return null;
	}

	/**
	 * Kept empty so the property has a setter pair; any value passed in is discarded.
	 */
	@SuppressWarnings("unused")
	private void setJoinUc(BsiUc joinUc) {
	}
}
