/*
 * Describes the geolocation import declaratively. GEOLOCATION with the prefix BSI_X_ yields the
 * stage table names, and BsiXHousenumber is the target. Stage-1 columns hold the raw text fields,
 * stage-2 columns add the resolved housenumber key and the coordinate hash, and InterfacesTarget
 * names each one's target column. These annotations mirror those on the stage entity interfaces,
 * so a column change must be made in both places.
 */
package ch.local.crm.server.interfaces.geolocation;

import ch.local.crm.shared.address.LcmHousenumberKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;

@InterfacesTable(name = "GEOLOCATION", prefix = "BSI_X_")
@InterfacesTargetTable(name = "BsiXHousenumber")
public class ImportGeolocationInterface {

  @InterfacesStage1Column(name = "HAUSKEY", length = 60)
  String hauskey;

  @InterfacesStage1Column(name = "RECHTS_KOORD", length = 60)
  @InterfacesTarget(column = "coordX")
  String rechtsKoord;

  @InterfacesStage1Column(name = "HOCH_KOORD", length = 60)
  @InterfacesTarget(column = "coordY")
  String hochKoord;

  @InterfacesStage1Column(name = "HOEHE_KOORD", length = 60)
  @InterfacesTarget(column = "coordH")
  String hoeheKoord;

  /**
   * Declared as Long here but typed LcmHousenumberKey in stage 2, matching what the S2 entity
   * exposes for this column.
   */
  @InterfacesStage2Column(name = "HOUSENUMBER_NR", type = LcmHousenumberKey.class)
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = { "hauskey" }, isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  Long housenumberNr;

  @InterfacesStage2Column(name = "COORD_HASH", type = Long.class, statement = ImportGeolocationInterfaceProcessor.HASH_STMT)
  @InterfacesTarget(column = "coordHash")
  Long coordHash;
}
