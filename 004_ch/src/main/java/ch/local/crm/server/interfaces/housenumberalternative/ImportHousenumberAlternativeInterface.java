/*
 * Describes the house number alternative interface in one place. It says which columns the stage-1
 * table takes from the source, which the stage-2 table derives, and where each value lands in
 * BsiXHousenumberAlternative. The prefix BSI_X_ with name HOUSENUMBER_ALT matches stage table
 * names such as BSI_X_S1_HOUSENUMBER_ALT. The stage entity contracts carry the same lengths,
 * mappings and hash statement.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
import ch.local.crm.shared.address.LcmHousenumberKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;

@InterfacesTable(prefix = "BSI_X_", name = "HOUSENUMBER_ALT")
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
public class ImportHousenumberAlternativeInterface {
  
/**
 * Stage-1 columns take source values; the stage-2 columns below are derived from them.
 */
@InterfacesStage1Column(name = "HAUSKEY_ALT", length = 13)
  String hauskeyAlt;

  /**
   * Resolved from hauskeyAlt through the mapping flagged as primary key and written to the
   * target's key column.
   */
  @InterfacesStage2Column(name="HOUSENUMBER_ALTERNATIVE_NR",type=LcmHousenumberAlternativeKey.class)
  @InterfacesSourceMapping(systemId = 141717L, objectTypeId = 141718L, extNoColumnNames = {"hauskeyAlt"}, isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  LcmHousenumberKey key;
  
  @InterfacesStage1Column(name="HAUSKEY",length=13)
  Long hauskey;
  
  /**
   * Resolved from hauskey through a mapping not flagged as primary key.
   */
  @InterfacesStage2Column(name="HOUSENUMBER_NR",type=LcmHousenumberKey.class)
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = {"hauskey"}, isPrimaryKey = false)
  @InterfacesTarget(column = "housenumberKey")
  LcmHousenumberKey housenumberKey;
  
    @InterfacesStage1Column(name="GEB_BEZ_ALT", length = 25)
    @InterfacesTarget(column = "alternativeName")
    String gebBezAlt;
    
    /**
     * The statement computes this stage-2 column from the stage-1 values under alias s1, so it has
     * no source input of its own.
     */
    @InterfacesStage2Column(name="HOUSENUMBER_ALTERNATIVE_HASH", type=Long.class,statement= " TO_CHAR(ORA_HASH(s1.hauskeyAlt || s1.hauskey || s1.gebBezAlt))")
    @InterfacesTarget(column = "housenumberAlternativeHash")
    Long housenumberAlternativeHash;
  
}
