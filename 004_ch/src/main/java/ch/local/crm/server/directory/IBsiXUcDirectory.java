/*
 * Describes the mapping of BSI_X_UC_DIRECTORY as an annotated interface. Its @MetaEntity names the
 * superclass, JPA wrapper and binds class used for the entity built from it. The key column
 * DIRECTORY_UID drives both declared joins: a many-to-one to the unit code table as joinUc, and a
 * one-to-many to IBsiXUcDirectoryEdition rows with the same DIRECTORY_UID as
 * joinDirectoryEditions. Each directory also has a unique number.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * The unique index BSI_X_UC_DIRECTORYX1 means a second directory with an existing DIRECTORY_NO is
 * rejected by the database.
 */
@Table(name = "BSI_X_UC_DIRECTORY")
@DatabaseIndexes(indexes =
	@DatabaseIndex(
		name = "BSI_X_UC_DIRECTORYX1",
		columnNames = "DIRECTORY_NO",
		unique = true))
@MetaJoins(
	manyToOne =
		@MetaManyToOne(
			fromColumn = "DIRECTORY_UID",
			toEntity = IBsiUc.class,
			toColumn = "UC_UID",
			property = "joinUc",
			requiresReverseJoin = false),
	oneToMany =
		@MetaOneToMany(
			fromColumn = "DIRECTORY_UID",
			toEntity = IBsiXUcDirectoryEdition.class,
			toColumn = "DIRECTORY_UID",
			property = "joinDirectoryEditions"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
	superClass = AbstractPersistenceEntityWithSingleKey.class,
	jpaWrapperClass = JPA.class,
	bindsClass = LcmBinds.class)
public interface IBsiXUcDirectory extends IPersistenceEntity<Uid> {

	@Id
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_UID", nullable = false, precision = 0, scale = 0)
	Uid getKey();

	void setKey(Uid key);

	/**
	 * Required and unique through the index, so every directory has exactly one number and no two
	 * share one.
	 */
	@Column(name = "DIRECTORY_NO", nullable = false)
	public String getDirectoryNo();

	public void setDirectoryNo(String directoryNo);

}
