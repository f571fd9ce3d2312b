/*
 * JPA entity holding one row of precomputed figures per company, keyed by an
 * LcmPrecomputedCustomerDataKey in COMPANY_NR. Every accessor reads or writes a named slot through
 * getPropertyImpl and setPropertyImpl, so each property string must match the corresponding
 * constant in BsiXPrecomputedCustomerData_. The stored data is an advertising flag, a company
 * status Uid, a default address city, the earliest print and online end dates, and the print and
 * online sums. The indexes cover the columns used for filtering.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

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
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this class carry discriminator
 * 2000, the same value the list entity uses in its own table.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "PCD_DEFAULT_ADDRESS_CITY_NR_X1", columnNames = { "DEFAULT_ADDRESS_CITY_NR" }),
    @DatabaseIndex(name = "PCD_IS_ADVERTISING_CUSTOMER_X1", columnNames = { "IS_ADVERTISING_CUSTOMER" }),
    @DatabaseIndex(name = "PCD_SUM_ENDOF_PRINT_X1", columnNames = { "SUM_ENDOF_PRINT" }),
    @DatabaseIndex(name = "PCD_SUM_ENDOF_ONLINE_X1", columnNames = { "SUM_ENDOF_ONLINE" }),
    @DatabaseIndex(name = "PCD_COMPANY_STATUS_UID_X1", columnNames = { "COMPANY_STATUS_UID" }),
    @DatabaseIndex(name = "PCD_MIN_ENDOF_ONLINE_X1", columnNames = { "MIN_ENDOF_ONLINE" }),
    @DatabaseIndex(name = "PCD_MIN_ENDOF_PRINT_X1", columnNames = { "MIN_ENDOF_PRINT" })
})
@Table(name = "BSI_X_PRECOMP_CUST_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXPrecomputedCustomerData extends AbstractPersistenceEntityWithSingleKey<LcmPrecomputedCustomerDataKey> implements IBsiXPrecomputedCustomerData {

  private static final long serialVersionUID = 1L;

  // The key property is the single primary key, stored in COMPANY_NR. The list entity's ITEM_NR
  // joins to this column.
  @Override
  @Id
  @Column(name = "COMPANY_NR", nullable = false)
  public LcmPrecomputedCustomerDataKey getKey() {
    return (LcmPrecomputedCustomerDataKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmPrecomputedCustomerDataKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_ADVERTISING_CUSTOMER", nullable = false, precision = 1, scale = 0)
  public boolean isAdvertisingCustomer() {
    // An unset slot reads as false instead of throwing on unboxing, so a new entity reports false
    // until the setter is called.
    Boolean value = (Boolean) getPropertyImpl("advertisingCustomer");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setAdvertisingCustomer(boolean advertisingCustomer) {
    // Autoboxing stores a Boolean, which matches the cast in the getter.
    setPropertyImpl("advertisingCustomer", advertisingCustomer);
  }

  @Override
  @Type(type = "Uid_135408")
  @Column(name = "COMPANY_STATUS_UID", nullable = false)
  public Uid getCompanyStatus() {
    return (Uid) getPropertyImpl("companyStatus");
  }

  @Override
  public void setCompanyStatus(Uid companyStatus) {
    setPropertyImpl("companyStatus", companyStatus);
  }

  @Override
  @Column(name = "DEFAULT_ADDRESS_CITY_NR", nullable = false)
  public CityKey getDefaultAddressCityKey() {
    return (CityKey) getPropertyImpl("defaultAddressCityKey");
  }

  @Override
  public void setDefaultAddressCityKey(CityKey defaultAddressCityKey) {
    setPropertyImpl("defaultAddressCityKey", defaultAddressCityKey);
  }

  @Override
  @Column(name = "MIN_ENDOF_ONLINE", nullable = false)
  public Date getMinEndOfOnline() {
    return (Date) getPropertyImpl("minEndOfOnline");
  }

  @Override
  public void setMinEndOfOnline(Date minEndOfOnline) {
    setPropertyImpl("minEndOfOnline", minEndOfOnline);
  }

  @Override
  @Column(name = "MIN_ENDOF_PRINT", nullable = false)
  public Date getMinEndOfPrint() {
    return (Date) getPropertyImpl("minEndOfPrint");
  }

  @Override
  public void setMinEndOfPrint(Date minEndOfPrint) {
    setPropertyImpl("minEndOfPrint", minEndOfPrint);
  }

  @Override
  @Column(name = "SUM_ENDOF_ONLINE", nullable = false)
  public BigDecimal getSumEndOfOnline() {
    return (BigDecimal) getPropertyImpl("sumEndOfOnline");
  }

  @Override
  public void setSumEndOfOnline(BigDecimal sumEndOfOnline) {
    setPropertyImpl("sumEndOfOnline", sumEndOfOnline);
  }

  @Override
  @Column(name = "SUM_ENDOF_PRINT", nullable = false)
  public BigDecimal getSumEndOfPrint() {
    return (BigDecimal) getPropertyImpl("sumEndOfPrint");
  }

  @Override
  public void setSumEndOfPrint(BigDecimal sumEndOfPrint) {
    setPropertyImpl("sumEndOfPrint", sumEndOfPrint);
  }
}
