/*
 * Declares the street import interface through field annotations alone. Fields marked
 * InterfacesStage1Column are raw input columns with fixed lengths. Fields marked
 * InterfacesStage2Column are derived for BsiXStreet, either through a source mapping or through an
 * SQL statement over the stage-1 alias s1. The stage-2 entries mirror those on IBsiXS2Street, so a
 * change to a column, mapping or statement here needs the same change there.
 */
package ch.local.crm.server.interfaces.street;

import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

@InterfacesTable(prefix = "BSI_X_", name = "STREET")
@InterfacesTargetTable(name = "BsiXStreet")
public class ImportStreetInterface {

  @InterfacesStage1Column(name = "STRID", length = 10)
  String strId;

  /**
   * Resolved from strId. Unlike IBsiXS2Street, no defaultLookupValue is given here.
   */
  @InterfacesStage2Column(name = "STREET_NR", type = LcmStreetKey.class)
  @InterfacesSourceMapping(systemId = 141370L, objectTypeId = 141356L, extNoColumnNames = {"strId"}, isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  LcmStreetKey key;

  /**
   * Used only as input: the cityKey statement matches it against X_ONRP_NO, and it is the first
   * field of the street hash.
   */
  @InterfacesStage1Column(name = "ONRP", length = 15)
  Long onrp;

  @InterfacesStage2Column(name = "CITY_NR", type = CityKey.class, statement = "(SELECT key FROM BsiXCity WHERE X_ONRP_NO=s1.onrp)")
  @InterfacesTarget(column = "cityKey")
  CityKey cityKey;

  @InterfacesStage1Column(name = "STRBEZ2L", length = 60)
  @InterfacesTarget(column = "streetName")
  String streetName;

  @InterfacesStage1Column(name = "STR_LOK_TYP", length = 1)
  String strLokTyp;

  @InterfacesStage2Column(name = "STREET_TYPE_UID", type = Uid.class)
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 141362L, extNoColumnNames = {"strLokTyp"})
  @InterfacesTarget(column = "streetTypeUid")
  Uid streetTypeUid;

  @InterfacesStage1Column(name = "STRBEZ_SPC", length = 1)
  String strbezSpc;

  @InterfacesStage2Column(name = "LANGUAGE_UID", type = Uid.class)
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = {"strbezSpc"})
  @InterfacesTarget(column = "languageUid")
  Uid languageUid;

  @InterfacesStage1Column(name = "STRBEZ_COFF", length = 1)
  String strbezCoff;

  /**
   * Yields 1 only when strbezCoff is exactly 'J'; every other value, null included, yields 0.
   */
  @InterfacesStage2Column(name = "OFFICAL", type = Boolean.class, statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  @InterfacesTarget(column = "offical")
  Boolean offical;

  /**
   * The field order in this hash must match the expression the processor builds in its stage-1
   * pre-processing.
   */
  @InterfacesStage2Column(name = "STREET_HASH", type = Long.class, statement = " TO_CHAR(ORA_HASH(s1.onrp || s1.strId || s1.strLokTyp || s1.strbezCoff|| s1.strbezSpc|| s1.streetName))")
  @InterfacesTarget(column = "streetHash")
  Long streetHash;

  /**
   * Has no stage-1 source or statement; the processor's result transformer fills it for each row.
   */
  @InterfacesStage2Column(name = "STREET_NO", length = 60)
  @InterfacesTarget(column = "streetNo")
  String streetNo;

}
