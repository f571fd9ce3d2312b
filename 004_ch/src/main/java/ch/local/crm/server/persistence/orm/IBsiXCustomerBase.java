/*
 * Presents view BSI_X_CUSTOMER_BASE as a read-only entity with one row per distribution area, its
 * sales leader and director. Each row also gives whether any city in the area is active and how
 * many active customers, and active advertising customers, fall in it. The entity is marked
 * Immutable, declares no setters, and marks every non-key column insertable=false and
 * updatable=false, so nothing writes through it.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.LcmCustomerBaseKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Immutable;

/**
 * The view left-joins cities, sales structure, precomputed customer data and companies onto each
 * area, then aggregates. Take an area with cities of x_is_active 1 and NULL and three companies
 * with is_active 1, 1, 0 and advertising flags 1, 0, 1: IS_ACTIVE = MAX(1, 0) = 1,
 * NUMBER_CUSTOMERS = 2 and NUMBER_CUSTOMERS_WITH_AD = 1. An area with no cities yields 0 in all
 * three. The literal 2000 fills DTYPE to match the discriminator.
 */
@MetaEntity(
    superClass=AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass=JPA.class,
    bindsClass=LcmBinds.class
)
@Immutable
@DatabaseView(
    sqlSelect=""+
        "SELECT da.distribution_area_uid, " +
        "       COALESCE(ss.leader_nr, 0), " +
        "       COALESCE(ss.director_nr, 0), " +
        "       MAX(COALESCE(c.x_is_active, 0)), " +
        "       COALESCE(SUM(cp.is_active), 0), " +
        "       COALESCE(SUM(CASE WHEN cp.is_active = 1 AND pcd.is_advertising_customer = 1 THEN 1 ELSE 0 END), 0), " +
        "       2000 " +
        "FROM   bsi_x_uc_distribution_area da LEFT OUTER JOIN bsi_city c ON c.x_distribution_area_uid = da.distribution_area_uid " +
        "LEFT OUTER JOIN bsi_x_structure_sales ss ON ss.structure_sales_uid = da.structure_sales_uid " +
        "LEFT OUTER JOIN bsi_x_precomp_cust_data pcd ON pcd.default_address_city_nr = c.city_nr " +
        "LEFT OUTER JOIN bsi_company cp ON cp.company_nr = pcd.company_nr " +
        "GROUP BY (da.distribution_area_uid, " +
        "          COALESCE(ss.leader_nr, 0), " +
        "          COALESCE(ss.director_nr, 0)) ",
        columns={"DISTRIBUTION_AREA_UID", "LEADER_USER_NR", "DIRECTOR_USER_NR", "IS_ACTIVE", "NUMBER_CUSTOMERS", "NUMBER_CUSTOMERS_WITH_AD", "DTYPE"}
)
@javax.persistence.Table(name="BSI_X_CUSTOMER_BASE")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name="DTYPE",
    discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCustomerBase extends IPersistenceEntity<LcmCustomerBaseKey> {

  // The view groups by area together with its coalesced leader and director, so this key is unique
  // as long as each area maps to at most one leader and director pair.
  @Id
  @Column(name="DISTRIBUTION_AREA_UID", nullable=false)
  LcmCustomerBaseKey getKey();

  // The view gives 0 when the area has no sales structure row or no leader; the director column
  // behaves the same way.
  @Column(name="LEADER_USER_NR", nullable=false, insertable=false, updatable=false)
  UserKey getLeaderUserKey();

  @Column(name="DIRECTOR_USER_NR", nullable=false, insertable=false, updatable=false)
  UserKey getDirectorUserKey();

  // The maximum of the coalesced city flags, so it is true when at least one city in the area is
  // active.
  @Column(name="IS_ACTIVE", nullable=false, insertable=false, updatable=false, precision=1, scale=0)
  boolean isActive();

  // Counts only companies whose is_active is 1 and whose precomputed data marks them as
  // advertising customers.
  @Column(name="NUMBER_CUSTOMERS_WITH_AD", nullable=false, insertable=false, updatable=false)
  long getNumberOfCustomersWithAdProducts();

  // The sum of is_active over joined companies, assuming is_active holds 0 or 1; it is 0 when no
  // company joins.
  @Column(name="NUMBER_CUSTOMERS", nullable=false, insertable=false, updatable=false)
  long getNumberOfCustomers();

}
