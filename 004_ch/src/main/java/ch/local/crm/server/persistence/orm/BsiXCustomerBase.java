/*
 * Reads customer totals per distribution area from BSI_X_CUSTOMER_BASE, whose columns the
 * @DatabaseView annotation ties to an aggregating SELECT. The entity is @Immutable, every non-key
 * column is mapped with insertable and updatable false, and all non-key setters are private.
 * Values are stored and read by name through the base class. The primitive getters return false or
 * 0 for values that are unset.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.directory.LcmCustomerBaseKey;

import com.drasavo.crm.db.annotation.DatabaseView;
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

@DatabaseView(columns = {"DISTRIBUTION_AREA_UID", "LEADER_USER_NR", "DIRECTOR_USER_NR", "IS_ACTIVE", "NUMBER_CUSTOMERS", "NUMBER_CUSTOMERS_WITH_AD", "DTYPE"},
    sqlSelect = "SELECT da.distribution_area_uid,"
        + "        COALESCE(ss.leader_nr, 0),"
        + "        COALESCE(ss.director_nr, 0),"
        + "        MAX(COALESCE(c.x_is_active, 0)),"
        + "        COALESCE(SUM(cp.is_active), 0),"
        + "        COALESCE(SUM(CASE WHEN cp.is_active = 1 AND pcd.is_advertising_customer = 1 THEN 1 ELSE 0 END), 0),"
        + "        2000 "
        + "FROM   bsi_x_uc_distribution_area da "
        + "LEFT OUTER JOIN bsi_city c ON c.x_distribution_area_uid = da.distribution_area_uid "
        + "LEFT OUTER JOIN bsi_x_structure_sales ss ON ss.structure_sales_uid = da.structure_sales_uid "
        + "LEFT OUTER JOIN bsi_x_precomp_cust_data pcd ON pcd.default_address_city_nr = c.city_nr "
        + "LEFT OUTER JOIN bsi_company cp ON cp.company_nr = pcd.company_nr "
        + "GROUP BY (da.distribution_area_uid, "
        + "          COALESCE(ss.leader_nr, 0), "
        + "          COALESCE(ss.director_nr, 0)) ")
@javax.persistence.Table(name = "BSI_X_CUSTOMER_BASE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@javax.persistence.Entity
@Immutable
public class BsiXCustomerBase extends AbstractPersistenceEntityWithSingleKey<LcmCustomerBaseKey> implements IBsiXCustomerBase {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "DISTRIBUTION_AREA_UID", nullable = false)
  public LcmCustomerBaseKey getKey() {
    // The key maps only DISTRIBUTION_AREA_UID, so each key stands for one area.
    return (LcmCustomerBaseKey) getPropertyImpl("key");
  }

  public void setKey(LcmCustomerBaseKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_ACTIVE", nullable = false, insertable = false, updatable = false, precision = 1, scale = 0)
  public boolean isActive() {
    // Reads the "active" property as a Boolean and returns false when it has not been set.
    Boolean val = (Boolean) getPropertyImpl("active");
    return val != null ? val : false;
  }

  @SuppressWarnings("unused")
  private void setActive(boolean active) {
    // The setter is private and only stores the value under "active", so callers outside this
    // class can only read the flag.
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "DIRECTOR_USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getDirectorUserKey() {
    return (UserKey) getPropertyImpl("directorUserKey");
  }

  @SuppressWarnings("unused")
  private void setDirectorUserKey(UserKey directorUserKey) {
    setPropertyImpl("directorUserKey", directorUserKey);
  }

  @Override
  @Column(name = "LEADER_USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getLeaderUserKey() {
    return (UserKey) getPropertyImpl("leaderUserKey");
  }

  @SuppressWarnings("unused")
  private void setLeaderUserKey(UserKey leaderUserKey) {
    setPropertyImpl("leaderUserKey", leaderUserKey);
  }

  @Override
  @Column(name = "NUMBER_CUSTOMERS_WITH_AD", nullable = false, insertable = false, updatable = false)
  public long getNumberOfCustomersWithAdProducts() {
    Long val = (Long) getPropertyImpl("numberOfCustomersWithAdProducts");
    // Defaults to 0 when the property is unset, so a missing count never causes an unboxing
    // failure.
    return val != null ? val : 0L;
  }

  @SuppressWarnings("unused")
  private void setNumberOfCustomersWithAdProducts(long numberOfCustomersWithAdProducts) {
    setPropertyImpl("numberOfCustomersWithAdProducts", numberOfCustomersWithAdProducts);
  }

  @Override
  @Column(name = "NUMBER_CUSTOMERS", nullable = false, insertable = false, updatable = false)
  public long getNumberOfCustomers() {
    Long val = (Long) getPropertyImpl("numberOfCustomers");
    // Same 0 default as the advertising count.
    return val != null ? val : 0L;
  }

  @SuppressWarnings("unused")
  private void setNumberOfCustomers(long numberOfCustomers) {
    setPropertyImpl("numberOfCustomers", numberOfCustomers);
  }
}
