/*
 * Declares the municipality entity's properties together with the same table, inheritance, index,
 * column and key-generator annotations that BsiXMunicipality carries and implements. MetaEntity
 * names the superclass, the JPA wrapper and the binds class that go with the entity. Changes to
 * column names, lengths, the discriminator or the sequence must be made here and in
 * BsiXMunicipality alike, so the two mappings keep matching.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmMunicipalityKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)

@Table(name = "BSI_X_MUNICIPALITY")
@DatabaseIndexes(
    indexes = {@DatabaseIndex(name = "BSI_X_MUNICIP_X1", columnNames = {"BFS_MUNICIP_NO"})}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXMunicipality extends IPersistenceEntity<LcmMunicipalityKey> {

  //
  // Attributes
  //

  @Id
  @Column(name = "MUNICIPALITY_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
                    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
                    @Parameter(name = "initial_value", value = "1000000000"),
                    @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmMunicipalityKey getKey();

  // The key is normally filled from the BSI_SEQ generator declared on getKey when the entity is
  // inserted.
  void setKey(LcmMunicipalityKey key);

  // The column is non-null, and the implementing class reads an unset version as 0.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  //
  // Fields
  //

  @Column(name = "BFS_MUNICIP_NO", length = 60)
  String getBfsMunicipalityNo();

  // Capped at 60 characters. This column carries the only index declared for the table,
  // BSI_X_MUNICIP_X1.
  void setBfsMunicipalityNo(String bfsMunicipalityNo);

  // Capped at 60 characters and has no index.
  @Column(name = "NAME", length = 60)
  String getName();

  void setName(String name);
}
