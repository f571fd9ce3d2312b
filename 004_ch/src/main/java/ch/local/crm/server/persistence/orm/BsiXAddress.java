/*
 * Maps the extended address entity under discriminator value 2000, adding an address number, a
 * two-column house key, street parts and a read-only view of the second postal additional line.
 * Every accessor reads and stores through getPropertyImpl and setPropertyImpl under a property
 * name. The same names appear in BsiXAddress_, which the finder uses to build its query. The
 * static finder builds a select from those constants, binds the filter through CoreBinds and runs
 * it as an SQL92 query for a single entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.ILcmHouseKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@Entity
@DatabaseIndexes(indexes = {
    
    @DatabaseIndex(name = "BSI_ADDRESSX100", columnNames = {
        "CITY_NR",
        "ITEM_KEY0_NR",
        "ITEM_TYPE_ID",
        "CHANNEL_UID",
        "IS_DEFAULT_ADDRESS"
    }),
    @DatabaseIndex(name = "BSI_ADDRESSX101", columnNames = {
        "CHANNEL_VALUE"
    }),
    @DatabaseIndex(name = "BSI_ADDRESSX102", columnNames = {
        "X_ADDRESS_NO"
    }, unique = true)
})
@MetaFinders({
    
    // Declares the findByAddressNo finder below; uniqueResult fits the unique index on
    // X_ADDRESS_NO, so in the database at most one row can match a given number.
    @MetaFinder(name = "findByAddressNo", propertyNames = {
        "addressNo" }, uniqueResult = true)
})
public class BsiXAddress extends BsiAddress implements IBsiXAddress {
	
  private static final long serialVersionUID = 1L;
  
  // New instances start with address number "0", the same value the column default declares, so
  // the non-null X_ADDRESS_NO column has a value before any caller sets one.
  public BsiXAddress() {
    setAddressNo("0");
  }
  
  @Column(name = "X_ADDRESS_NO", nullable = false, length = 60)
  @MetaDefaultValue(java = "'0'", sql = "'0'")
  @Override
  public String getAddressNo() {
    return ((String) getPropertyImpl("addressNo"));
  }
  
  @Override
  public void setAddressNo(final String addressNo) {
    setPropertyImpl("addressNo", addressNo);
  }
  
  // The house key spans two non-null columns; ColumnPropertyNames tie them in order to houseTypeId
  // and houseKey0, which matches the houseKey sub-paths in BsiXAddress_.
  @Columns(
      
      columns = {
      
      @Column(name = "X_HOUSE_TYPE_ID", nullable = false),
      
      @Column(name = "X_HOUSE_KEY0_NR", nullable = false)
  
  }
  
  )
  @ColumnPropertyNames({
      "houseTypeId",
      "houseKey0"
  })
  @Override
  @Type(type = "DynamicDomainRootKey")
  public ILcmHouseKey getHouseKey() {
    return ((ILcmHouseKey) getPropertyImpl("houseKey"));
  }
  
  @Override
  public void setHouseKey(final ILcmHouseKey houseKey) {
    setPropertyImpl("houseKey", houseKey);
  }
  
  // Mapped with insertable and updatable set to false, so the ORM only reads
  // POSTAL_ADDITIONAL_LINE2 through this property; the setter is private, so callers cannot change
  // it here.
  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 250, insertable = false, updatable = false)
  @Override
  public String getPostalAdditionalLine2Long() {
    return ((String) getPropertyImpl("postalAdditionalLine2Long"));
  }
  
  private void setPostalAdditionalLine2Long(final String postalAdditionalLine2Long) {
    setPropertyImpl("postalAdditionalLine2Long", postalAdditionalLine2Long);
  }
  
  @Column(name = "X_STREET_HOUSE_NO", length = 60)
  @Override
  public String getStreetHouseNo() {
    return ((String) getPropertyImpl("streetHouseNo"));
  }
  
  @Override
  public void setStreetHouseNo(final String streetHouseNo) {
    setPropertyImpl("streetHouseNo", streetHouseNo);
  }
  
  @Column(name = "X_STREET_LANGUAGE", length = 60)
  @Override
  public String getStreetLanguage() {
    return ((String) getPropertyImpl("streetLanguage"));
  }
  
  @Override
  public void setStreetLanguage(final String streetLanguage) {
    setPropertyImpl("streetLanguage", streetLanguage);
  }
  
  @Column(name = "X_STREET_NAME", length = 60)
  @Override
  public String getStreetName() {
    return ((String) getPropertyImpl("streetName"));
  }
  
  @Override
  public void setStreetName(final String streetName) {
    setPropertyImpl("streetName", streetName);
  }
  
  @Column(name = "X_STREET_NO", length = 60)
  @Override
  public String getStreetNo() {
    return ((String) getPropertyImpl("streetNo"));
  }
  
  @Override
  public void setStreetNo(final String streetNo) {
    setPropertyImpl("streetNo", streetNo);
  }
  
  /*
   * Finder methods:
   */
  public static BsiXAddress findByAddressNo(final String addressNoFilter) {
    // A fresh CoreBinds per call collects the bound filter value, which is applied to the query
    // before it runs.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        new CharSequence[]{QL.col("*")}).from(
            BsiXAddress_.TABLE).toContribution();
    // A null filter adds no condition, and the check below then returns null instead of running an
    // unfiltered select over the whole table.
    if (addressNoFilter != null)
      contrib.where(QL.eq(BsiXAddress_.addressNo, binds.setString(addressNoFilter)));
    if (contrib.getWhereParts().isEmpty()) {
      return null;
    }
    // Example: the filter "A-17" yields a select on BsiXAddress where addressNo equals the bound
    // string, and a unique result is requested because the number is indexed as unique.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXAddress.class, contrib.toString())).uniqueResult();
  }
  
}
