/*
 * Extends the address mapping for discriminator 2000 with street parts, a required address number
 * and a required two-column house key. It also exposes a 250-character read-only view of the
 * second postal additional line. Three database indexes are declared, and findByAddressNo looks up
 * one address by its number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.ILcmHouseKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiAddress;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * BSI_ADDRESSX102 makes X_ADDRESS_NO unique, which the single-result findByAddressNo relies on;
 * because of that, only one row at a time can keep the default '0'.
 */
@DiscriminatorValue("2000")
@MetaEntity(superClass = IBsiAddress.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_ADDRESSX100", columnNames = {"CITY_NR", "ITEM_KEY0_NR", "ITEM_TYPE_ID", "CHANNEL_UID", "IS_DEFAULT_ADDRESS"}),
  @DatabaseIndex(name = "BSI_ADDRESSX101", columnNames = {"CHANNEL_VALUE"}),
  @DatabaseIndex(name = "BSI_ADDRESSX102", columnNames = {"X_ADDRESS_NO"}, unique = true)
})
@MetaFinders({
  @MetaFinder(name = "findByAddressNo", propertyNames = { "addressNo" }, uniqueResult = true)
})
public interface IBsiXAddress extends IBsiAddress {

  // Maps POSTAL_ADDITIONAL_LINE2 with length 250 but with insertable and updatable false, so this
  // property only reads the column and has no setter.
  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 250, insertable = false, updatable = false)
  String getPostalAdditionalLine2Long();


  @Column(name = "X_STREET_NO", length = 60)
  String getStreetNo();

  void setStreetNo(String streetNo);

  @Column(name = "X_STREET_HOUSE_NO", length = 60)
  String getStreetHouseNo();

  void setStreetHouseNo(String streetHouseNo);

  @Column(name = "X_STREET_NAME", length = 60)
  String getStreetName();

  void setStreetName(String streetName);

  @Column(name = "X_STREET_LANGUAGE", length = 60)
  String getStreetLanguage();

  void setStreetLanguage(String streetLanguage);

  // The address number is required and defaults to the string 0 in both Java and SQL.
  @Column(name = "X_ADDRESS_NO", nullable = false, length = 60)
  @MetaDefaultValue(java = "\"0\"", sql = "'0'")
  String getAddressNo();

  void setAddressNo(String addressNo);

  // The house key spans X_HOUSE_TYPE_ID and X_HOUSE_KEY0_NR, paired by position with houseTypeId
  // and houseKey0; both columns are required.
  @Columns(columns = { @Column(name = "X_HOUSE_TYPE_ID", nullable = false), @Column(name = "X_HOUSE_KEY0_NR", nullable = false) })
  @ColumnPropertyNames(value = { "houseTypeId", "houseKey0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmHouseKey getHouseKey();

  void setHouseKey(ILcmHouseKey houseKey);
}
