/*
 * Constant names for BsiXPerson's own properties, on top of those inherited from BsiPerson_, for
 * use in query text.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.person.BsiPerson_;

public interface BsiXPerson_ extends BsiPerson_ {
  String TABLE = "BsiXPerson";
  String advisoryStatusUid = "advisoryStatusUid";
  String areaUid = "areaUid";
  String complexNo = "complexNo";
  String evtInactive = "evtInactive";
  String hidden = "hidden";
  String motherTongueUid = "motherTongueUid";
  String partnername = "partnername";
  String regionUid = "regionUid";
  String subRegionUid = "subRegionUid";
  /**
   * The constant's name differs from its value: queries must use the string "personTypesOfPerson".
   */
  String joinPersonTypesOfPerson = "personTypesOfPerson";
}
