/*
 * Alias-qualified property names for the extended address entity. The parent constructor qualifies
 * the inherited names with the same alias and this constructor qualifies the added ones, so both
 * halves share one prefix. toString returns the table clause.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;

@SuppressWarnings("all")
public class BsiXAddress_aliased extends BsiAddress_aliased {
	
  public final String ALIAS;
  
  public final String TABLE;
  
  public final String addressNo;
  
  public final String houseKey;
  
  public final String houseKey_houseKey0;
  
  public final String houseKey_houseTypeId;
  
  public final String postalAdditionalLine2Long;
  
  public final String streetHouseNo;
  
  public final String streetLanguage;
  
  public final String streetName;
  
  public final String streetNo;
  
  public BsiXAddress_aliased() {
    this(/* alias */ null);
  }
  
  public BsiXAddress_aliased(final String alias) {
    super(alias);
    // Alias "x" yields "BsiXAddress AS x" and "x.houseKey.houseTypeId"; null yields "BsiXAddress"
    // and "houseKey.houseTypeId".
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXAddress" + tableSuffix;
    addressNo = attributePrefix + "addressNo";
    houseKey = attributePrefix + "houseKey";
    // Sub-path names keep their inner dot after the prefix, so they address the two parts of the
    // two-column house key.
    houseKey_houseKey0 = attributePrefix + "houseKey.houseKey0";
    houseKey_houseTypeId = attributePrefix + "houseKey.houseTypeId";
    postalAdditionalLine2Long = attributePrefix + "postalAdditionalLine2Long";
    streetHouseNo = attributePrefix + "streetHouseNo";
    streetLanguage = attributePrefix + "streetLanguage";
    streetName = attributePrefix + "streetName";
    streetNo = attributePrefix + "streetNo";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
  
  
}
