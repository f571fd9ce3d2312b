/*
 * Describes the mapping of BSI_X_UC_DIRECTORY_LANGUAGE, which pairs a directory with a language.
 * The row is identified by a composite key over both columns instead of a single Uid. @MetaEntity
 * selects the composite-key superclass, and a finder named "find" looks rows up by the two
 * property values.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.LcmDirectoryLanguageKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The finder "find" takes directoryUid and languageUid, the same two columns that make up the key.
 */
@Table(name = "BSI_X_UC_DIRECTORY_LANGUAGE")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"directoryUid", "languageUid"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
				superClass = AbstractPersistenceEntityWithCompositeKey.class,
				jpaWrapperClass = JPA.class,
				bindsClass = LcmBinds.class)
public interface IBsiXUcDirectoryLanguage {

	// The composite key maps both columns, so one directory can list a language only once.
	@Id
	@Columns(columns = {
			@Column(name = "DIRECTORY_UID", unique = false, nullable = false, precision = 0, scale = 0),
			@Column(name = "LANGUAGE_UID", unique = false, nullable = false, precision = 0, scale = 0) })
	LcmDirectoryLanguageKey getCompositeKey();

	// Set insertable and updatable to false because the composite key already writes
	// DIRECTORY_UID. This getter only reads it back.
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_UID", unique = false, nullable = false, precision = 0, scale = 0, insertable = false, updatable = false)
	Uid getDirectoryUid();

	// Read-only in the same way; its @Type matches the language columns of the location table.
	@Type(type = "Uid_71099")
	@Column(name = "LANGUAGE_UID", unique = false, nullable = false, precision = 0, scale = 0, insertable = false, updatable = false)
	Uid getLanguageUid();
}
