package ch.local.crm.server.interfaces.housenumber;

import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;

/**
 * <h3>Interfaces</h3>
 * <p>
 * Definition of the housenumber import: the stage 1 columns hold the raw
 * import data, the stage 2 columns the parsed values, which are moved into
 * the BsiXHousenumber entity.
 */
@InterfacesTable(prefix = "BSI_X_", name = "HOUSENUMBER")
@InterfacesTargetTable(name = "BsiXHousenumber")
public class ImportHousenumberInterface {

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "HAUSKEY", length = 13)
  String hauskey;

  /*
   * Stage 2 definition for retrieving parsed values and proper datatype
   */
  @InterfacesStage2Column(name = "HOUSENUMBER_NR", type = LcmHousenumberKey.class)
  @InterfacesSourceMapping(systemId = 141498L,
      objectTypeId = 141493L,
      extNoColumnNames = "hauskey",
      isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  LcmHousenumberKey key;

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "STRID", length = 15)
  Long strid;

  /*
   * Stage 2 definition for retrieving parsed values and proper datatype
   */
  @InterfacesStage2Column(name = "STREET_NR", type = LcmStreetKey.class)
  @InterfacesSourceMapping(systemId = 141370L,
      objectTypeId = 141356L,
      extNoColumnNames = "strid",
      isPrimaryKey = false)
  @InterfacesTarget(column = "streetKey")
  LcmStreetKey streetKey;

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "HNR", length = 4)
  String hnr;

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "HNRA", length = 6)
  String hnra;

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "HOUSENUMBER", length = 10)
  @InterfacesTarget(column = "housenumber")
  String housenumber;

  /*
   * Stage 1 definition for retrieving raw import data
   */
  @InterfacesStage1Column(name = "HNR_COFF", length = 1)
  String hnrCoff;

  /*
   * Stage 2 definition for retrieving parsed values and proper datatype
   */
  @InterfacesStage2Column(name = "OFFICAL", type = Boolean.class, statement = "  case    when s1.hnrCoff = 'J' then 1     else 0  end ")
  @InterfacesTarget(column = "offical")
  Boolean offical;

  /*
   * Stage 2 definition for retrieving parsed values and proper datatype
   */
  @InterfacesStage2Column(name = "HOUSENUMBER_HASH", type = Long.class, statement = " TO_CHAR(ORA_HASH(s1.hauskey || s1.hnr || s1.hnra || s1.hnrCoff))")
  @InterfacesTarget(column = "housenumberHash")
  Long housenumberHash;

}
