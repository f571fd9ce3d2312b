/*
 * Describes the mapping of BSI_X_UC_DIRECTORY_LOCATION, with a Uid key and two directory and two
 * language references. BsiXUcDirectoryLocation implements it and repeats every annotation, so a
 * column change has to be made in both. The key also joins the unit code table as joinUc.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;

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
import org.hibernate.annotations.Type;

/**
 * joinUc matches DIRECTORY_LOCATION_UID to UC_UID. Unlike the directory and edition joins, it
 * leaves requiresReverseJoin unset.
 */
@Table(name = "BSI_X_UC_DIRECTORY_LOCATION")
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "DIRECTORY_LOCATION_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
	superClass = AbstractPersistenceEntityWithSingleKey.class,
	jpaWrapperClass = JPA.class,
	bindsClass = LcmBinds.class)
public interface IBsiXUcDirectoryLocation extends IPersistenceEntity<Uid> {

	// The location's own key. The same column is reused for the unit code join.
	@Id
	@Type(type = "Uid_108577")
	@Column(name = "DIRECTORY_LOCATION_UID", nullable = false, precision = 0, scale = 0)
	Uid getKey();

	void setKey(Uid key);

	// Both directory columns are required, so a location always names two directories. Their @Type
	// matches IBsiXUcDirectory's key.
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_1_UID", unique = false, nullable = false, precision = 0, scale = 0)
	Uid getDirectory1Uid();

	void setDirectory1Uid(Uid directory1Uid);

	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_2_UID", unique = false, nullable = false, precision = 0, scale = 0)
	Uid getDirectory2Uid();

	void setDirectory2Uid(Uid directory2Uid);

	// Both language columns are required and use the same @Type as LANGUAGE_UID in the directory
	// language table.
	@Type(type = "Uid_71099")
	@Column(name = "LANGUAGE_1_UID", unique = false, nullable = false, precision = 0, scale = 0)
	Uid getLanguage1Uid();

	void setLanguage1Uid(Uid language1Uid);

	@Type(type = "Uid_71099")
	@Column(name = "LANGUAGE_2_UID", unique = false, nullable = false, precision = 0, scale = 0)
	Uid getLanguage2Uid();

	void setLanguage2Uid(Uid language2Uid);

}
