/*
 * JPA entity for the BSI_X_MUNICIPALITY table. It uses single-table inheritance with the integer
 * DTYPE discriminator 2000 and an index on BFS_MUNICIP_NO. Every attribute is kept through
 * getPropertyImpl and setPropertyImpl under a name string; these strings match the constants in
 * BsiXMunicipality_, so renaming one means renaming both. The mapping annotations repeat those on
 * IBsiXMunicipality.
 */
package ch.local.crm.server.address;

import ch.local.crm.shared.address.LcmMunicipalityKey;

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
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_MUNICIPALITY")
@DatabaseIndexes(
    indexes = {@DatabaseIndex(name = "BSI_X_MUNICIP_X1", columnNames = {"BFS_MUNICIP_NO"})}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXMunicipality extends AbstractPersistenceEntityWithSingleKey<LcmMunicipalityKey> implements IBsiXMunicipality {

  private static final long serialVersionUID = 1L;

  @Override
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
  public LcmMunicipalityKey getKey() {
    // The key is generated on insert from BSI_SEQ by the custom generator, starting at 1000000000
    // with step 1. The getter returns null until a key is set or generated.
    return (LcmMunicipalityKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmMunicipalityKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "BFS_MUNICIP_NO", length = 60)
  public String getBfsMunicipalityNo() {
    // Holds at most 60 characters and is the indexed column used by BSI_X_MUNICIP_X1.
    return (String) getPropertyImpl("bfsMunicipalityNo");
  }

  @Override
  public void setBfsMunicipalityNo(String bfsMunicipalityNo) {
    setPropertyImpl("bfsMunicipalityNo", bfsMunicipalityNo);
  }

  @Override
  @Column(name = "NAME", length = 60)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The value is stored as a boxed Long. A property that was never set reads as 0, so a new
    // entity reports version 0 rather than null.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    // Autoboxed to Long, which the getter casts back.
    setPropertyImpl("versionId", versionId);
  }

}
