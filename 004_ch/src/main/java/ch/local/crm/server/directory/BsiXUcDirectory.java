/*
 * JPA entity for a directory row, keyed by DIRECTORY_UID, with a directory number that a unique
 * index keeps distinct. The class shares its table through single-table inheritance, using
 * discriminator value 2000 in DTYPE. Property values live in the base class's property map under
 * string names, so each getter and setter pair must use the same name. The private join accessors
 * return null and their setters do nothing; they carry only read-only association mappings.
 * getBsiUc resolves the key to a code record at call time.
 */
package ch.local.crm.server.directory;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_DIRECTORY")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_UC_DIRECTORYX1", columnNames = {"DIRECTORY_NO"}, unique = true) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcDirectory extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcDirectory {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  public Uid getKey() {
    // The key "key" must match setKey and the property names used in queries.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "DIRECTORY_NO", nullable = false)
  public String getDirectoryNo() {
    // DIRECTORY_NO is required and covered by the unique index BSI_X_UC_DIRECTORYX1, so two
    // directories with the same number fail on write.
    return (String) getPropertyImpl("directoryNo");
  }

  @Override
  public void setDirectoryNo(String directoryNo) {
    setPropertyImpl("directoryNo", directoryNo);
  }

  //++++++++++++++++++++++++++++++++++++++++++++++++++++
  // joins
  //++++++++++++++++++++++++++++++++++++++++++++++++++++

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "DIRECTORY_UID", referencedColumnName = "DIRECTORY_UID", insertable = false, updatable = false)
  private List<BsiXUcDirectoryEdition> getJoinDirectoryEditions() {
    // This maps editions sharing this DIRECTORY_UID. insertable/updatable false keeps the mapping
    // read-only, so editions are changed through their own entity.
    return null;
  }

  private void setJoinDirectoryEditions(List<BsiXUcDirectoryEdition> joinDirectoryEditions) {
  }

  @Transient
  public BsiUc getBsiUc() {
    // An unsaved entity with no key returns null instead of calling JPA.get with null.
    if (getKey() == null) {
      return null;
    }
    // The directory key doubles as a BsiUc uid and is looked up directly, which is why the mapping
    // below joins DIRECTORY_UID to UC_UID.
    return JPA.get(BsiUc.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DIRECTORY_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // This is a read-only many-to-one from DIRECTORY_UID to the code table's UC_UID; the Java body
    // is never used to read data.
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

}
