/*
 * Declares through JPA annotations on an interface the persistent shape of table
 * BSI_X_PRECOMP_CUST_DATA. Each row is keyed by an LcmPrecomputedCustomerDataKey stored in
 * COMPANY_NR. It holds a default address city, an advertising flag, print and online sums, minimum
 * print and online dates, and a company status. @MetaEntity names the base class, JPA wrapper and
 * binds class that the Scout persistence tooling pairs with this interface. Every value column is
 * declared not null, so a row can be stored only once all of them are set.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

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
import org.hibernate.annotations.Type;

/**
 * Each of the seven value columns gets its own single-column index, named after the column it
 * covers.
 */
@Table(name = "BSI_X_PRECOMP_CUST_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "PCD_DEFAULT_ADDRESS_CITY_NR_X1", columnNames = "DEFAULT_ADDRESS_CITY_NR"),
    @DatabaseIndex(name = "PCD_IS_ADVERTISING_CUSTOMER_X1", columnNames = "IS_ADVERTISING_CUSTOMER"),
    @DatabaseIndex(name = "PCD_SUM_ENDOF_PRINT_X1", columnNames = "SUM_ENDOF_PRINT"),
    @DatabaseIndex(name = "PCD_SUM_ENDOF_ONLINE_X1", columnNames = "SUM_ENDOF_ONLINE"),
    @DatabaseIndex(name = "PCD_COMPANY_STATUS_UID_X1", columnNames = "COMPANY_STATUS_UID"),
    @DatabaseIndex(name = "PCD_MIN_ENDOF_ONLINE_X1", columnNames = "MIN_ENDOF_ONLINE"),
    @DatabaseIndex(name = "PCD_MIN_ENDOF_PRINT_X1", columnNames = "MIN_ENDOF_PRINT")})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXPrecomputedCustomerData extends IPersistenceEntity<LcmPrecomputedCustomerDataKey> {

  // Repeats the name in @Table, so the two must change together.
  String TABLE_NAME = "BSI_X_PRECOMP_CUST_DATA";

  // Keying on COMPANY_NR allows one row per company number.
  @Column(name = "COMPANY_NR", nullable = false)
  @Id
  LcmPrecomputedCustomerDataKey getKey();

  void setKey(LcmPrecomputedCustomerDataKey key);

  @Column(name = "DEFAULT_ADDRESS_CITY_NR", nullable = false)
  CityKey getDefaultAddressCityKey();

  void setDefaultAddressCityKey(CityKey defaultAddressCityKey);

  // Stored as a number with precision 1 and scale 0, so the flag occupies a one-digit column.
  @Column(name = "IS_ADVERTISING_CUSTOMER", nullable = false, precision = 1, scale = 0)
  boolean isAdvertisingCustomer();

  void setAdvertisingCustomer(boolean advertisingCustomer);

  // The sums are BigDecimal and not null, so a row must carry a value even for an empty sum.
  @Column(name = "SUM_ENDOF_PRINT", nullable = false)
  BigDecimal getSumEndOfPrint();

  void setSumEndOfPrint(BigDecimal sumEndOfPrint);

  @Column(name = "SUM_ENDOF_ONLINE", nullable = false)
  BigDecimal getSumEndOfOnline();

  void setSumEndOfOnline(BigDecimal sumEndOfOnline);

  // The Hibernate type named in @Type converts the column value to a Uid.
  @Column(name = "COMPANY_STATUS_UID", nullable = false)
  @Type(type = "Uid_135408")
  Uid getCompanyStatus();

  void setCompanyStatus(Uid companyStatus);

  // Mapped without @Temporal, unlike EVT_LAST_UPDATE in the column entity; both minimum dates are
  // required on every row.
  @Column(name = "MIN_ENDOF_ONLINE", nullable = false)
  Date getMinEndOfOnline();

  void setMinEndOfOnline(Date minEndOfOnline);

  @Column(name = "MIN_ENDOF_PRINT", nullable = false)
  Date getMinEndOfPrint();

  void setMinEndOfPrint(Date minEndOfPrint);
}
