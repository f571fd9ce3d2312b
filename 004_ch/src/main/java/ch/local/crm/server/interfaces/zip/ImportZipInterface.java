/*
 * Describes the zip import interface in one place. Each field lists its stage-1 column and width,
 * its stage-2 column, type and SQL statement, its source mapping and its BsiXCity target column.
 * The values repeat those on IBsiXS1Zip and IBsiXS2Zip, so changing a column means editing both
 * places.
 */
package ch.local.crm.server.interfaces.zip;

import ch.local.crm.shared.address.LcmMunicipalityKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

/**
 * The prefix BSI_X_ and the name ZIP match the table names BSI_X_S1_ZIP, BSI_X_S2_ZIP and
 * BSI_X_BAD_ZIP.
 */
@InterfacesTable(prefix = "BSI_X_", name = "ZIP")
@InterfacesTargetTable(name = "BsiXCity")
public class ImportZipInterface {

  @InterfacesStage1Column(name = "onrpNo", length = 5)
  @InterfacesTarget(column = "onrpNo")
  String onrpNo;
  /**
   * A stage-2-only field: CITY_NR has no stage-1 column and is filled by the mapping from onrpNo,
   * which is the sole primary-key mapping.
   */
  @InterfacesStage2Column(name = "CITY_NR", type = CityKey.class)
  @InterfacesSourceMapping(systemId = 142000, objectTypeId = 108593, extNoColumnNames = "onrpNo", isPrimaryKey = true)
  @InterfacesTarget(column = "key")
  CityKey key;
  /**
   * Stage-1-only fields such as this one have no target column; bfsnr feeds the municipality
   * subquery below.
   */
  @InterfacesStage1Column(name = "BFSNR", length = 5)
  Long bfsnr;
  @InterfacesStage2Column(name = "MUNICIPALITY_NR", type = LcmMunicipalityKey.class, statement = "(SELECT key FROM BsiXMunicipality WHERE BFS_MUNICIP_NO=s1.bfsnr)")
  @InterfacesTarget(column = "lcmMunicipalityKey")
  LcmMunicipalityKey lcmMunicipalityKey;
  @InterfacesStage1Column(name = "PLZ_TYP", length = 2)
  String plzTyp;
  /**
   * Resolves the zip code type from plzTyp. ImportZipInterfaceProcessor deletes stage-1 rows whose
   * plzTyp equals the external key of the PostInternalZipCode code.
   */
  @InterfacesStage2Column(name = "X_ZIP_CODE_TYPE_UID", type = Uid.class)
  @InterfacesSourceMapping(systemId = 142000, extNoColumnNames = "plzTyp", objectTypeId = 117441)
  @InterfacesTarget(column = "zipCodeTypeUid")
  Uid zipCodeTypeUid;
  @InterfacesStage1Column(name = "POSTLEITZAHL", length = 4)
  @InterfacesTarget(column = "zipCode")
  String zipCode;
  @InterfacesStage1Column(name = "PLZ_ZZ", length = 2)
  String plzZZ;
  @InterfacesStage1Column(name = "POSTLEITZAHL6", length = 6)
  @InterfacesTarget(column = "zipCode6")
  String zipCode6;
  @InterfacesStage1Column(name = "ORTBEZ27", length = 27)
  @InterfacesTarget(column = "city")
  String city;
  @InterfacesStage1Column(name = "KANTON", length = 2)
  @InterfacesTarget(column = "state")
  String state;
  @InterfacesStage1Column(name = "SPRACHCODE", length = 1)
  String sprachcode;
  @InterfacesStage2Column(name = "LANGUAGE_UID", type = Uid.class)
  @InterfacesSourceMapping(systemId = 141369, extNoColumnNames = "sprachcode", objectTypeId = 71099)
  @InterfacesTarget(column = "languageUid")
  Uid languageUid;
  /**
   * Eight characters hold the YYYYMMDD text that is parsed into evtValidFrom.
   */
  @InterfacesStage1Column(name = "GILT_AB_DAT", length = 8)
  String giltAbDat;
  @InterfacesStage2Column(name = "EVT_VALID_FROM", type = Date.class, statement = "to_date(s1.giltAbDat,'YYYYMMDD')")
  @InterfacesTarget(column = "evtValidFrom")
  Boolean evtValidFrom;
  @InterfacesStage1Column(name = "PLZ_COFF", length = 1)
  String strbezCoff;
  /**
   * 'J' in strbezCoff gives 1, and any other value gives 0.
   */
  @InterfacesStage2Column(name = "OFFICAL", type = Boolean.class, statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  @InterfacesTarget(column = "offical")
  Boolean offical;
  /**
   * A state of 'FL' selects 1001234, and every other state selects 1001148.
   */
  @InterfacesStage2Column(name = "COUNTRY_UID", type = Uid.class, statement = "CAST(decode(s1.state, 'FL', 1001234, 1001148) AS Uid_71078)")
  @InterfacesTarget(column = "countryUid")
  Uid countryUid;

}
