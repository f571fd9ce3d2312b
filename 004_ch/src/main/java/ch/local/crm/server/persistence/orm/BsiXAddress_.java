/*
 * Unqualified property-name constants for the extended address entity, adding address number, the
 * house key with its two sub-paths, and street fields to the inherited address names.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.address.BsiAddress_;

public interface BsiXAddress_ extends BsiAddress_ {
	
  String TABLE = "BsiXAddress";
  
  String addressNo = "addressNo";
  
  String houseKey = "houseKey";
  
  String houseKey_houseKey0 = "houseKey.houseKey0";
  
  String houseKey_houseTypeId = "houseKey.houseTypeId";
  
  String postalAdditionalLine2Long = "postalAdditionalLine2Long";
  
  String streetHouseNo = "streetHouseNo";
  
  String streetLanguage = "streetLanguage";
  
  String streetName = "streetName";
  
  String streetNo = "streetNo";
  
  
}
