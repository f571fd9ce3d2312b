/*
 * Maps one row of the BSI_X_STRUCTURE_SALES table as a read-only JPA entity whose key is the
 * STRUCTURE_SALES_UID code. Every getter and setter reads or writes a value in the property store
 * of AbstractPersistenceEntityWithSingleKey under a string name, and those names equal the
 * constants in BsiXStructureSales_. The mapping annotations repeat the ones on
 * IBsiXStructureSales, so any change to a column, type or index has to be made in both places.
 */
package ch.local.crm.server.sales;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@Immutable
@Table(name = "BSI_X_STRUCTURE_SALES")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_STRUCTURE_SALESX1", columnNames = "STRUCTURE_SALES_UID", unique = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXStructureSales extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXStructureSales {
  private static final long serialVersionUID = 1L;

  /**
   * The Hibernate type named "Uid_128562" converts the column to a Uid. The district and region
   * columns use the same type.
   */
  @Id
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  @Override
  public Uid getKey() {
    // The string must match BsiXStructureSales_.key exactly, or the property store returns a
    // different value or null and the cast has nothing to read.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(final Uid key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "DIRECTOR_NR", nullable = false)
  @Override
  public UserKey getDirector() {
    return (UserKey) getPropertyImpl("director");
  }

  @Override
  public void setDirector(final UserKey director) {
    setPropertyImpl("director", director);
  }

  @Type(type = "Uid_128562")
  @Column(name = "DISTRICT_STRUCTURE_SALES_UID", nullable = false)
  @Override
  public Uid getDistrictStructureSalesUid() {
    return (Uid) getPropertyImpl("districtStructureSalesUid");
  }

  @Override
  public void setDistrictStructureSalesUid(final Uid districtStructureSalesUid) {
    setPropertyImpl("districtStructureSalesUid", districtStructureSalesUid);
  }

  /**
   * This column uses its own Hibernate type, "Uid_128608", not the one used for the key.
   */
  @Type(type = "Uid_128608")
  @Column(name = "FIELD_SALES_FUNCTION_UID", nullable = false)
  @Override
  public Uid getFieldSalesFunction() {
    return (Uid) getPropertyImpl("fieldSalesFunction");
  }

  @Override
  public void setFieldSalesFunction(final Uid fieldSalesFunction) {
    setPropertyImpl("fieldSalesFunction", fieldSalesFunction);
  }

  /**
   * LEADER_NR is the only column here without nullable = false, so this getter is the only one
   * that may return null for a stored row.
   */
  @Column(name = "LEADER_NR")
  @Override
  public UserKey getLeader() {
    return (UserKey) getPropertyImpl("leader");
  }

  @Override
  public void setLeader(final UserKey leader) {
    setPropertyImpl("leader", leader);
  }

  @Type(type = "Uid_128562")
  @Column(name = "REGION_STRUCTURE_SALES_UID", nullable = false)
  @Override
  public Uid getRegionStructureSalesUid() {
    return (Uid) getPropertyImpl("regionStructureSalesUid");
  }

  @Override
  public void setRegionStructureSalesUid(final Uid regionStructureSalesUid) {
    setPropertyImpl("regionStructureSalesUid", regionStructureSalesUid);
  }

  /**
   * Mapped with a third Uid type, "Uid_131697".
   */
  @Type(type = "Uid_131697")
  @Column(name = "STRUCTURE_SALES_TYPE_UID", nullable = false)
  @Override
  public Uid getStructureSalesTypeUid() {
    return (Uid) getPropertyImpl("structureSalesTypeUid");
  }

  @Override
  public void setStructureSalesTypeUid(final Uid structureSalesTypeUid) {
    setPropertyImpl("structureSalesTypeUid", structureSalesTypeUid);
  }

  @Column(name = "USER_NR", nullable = false)
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(final UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }
}
