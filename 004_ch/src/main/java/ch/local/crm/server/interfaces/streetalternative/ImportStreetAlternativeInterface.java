/*
 * Declares the alternate-street import column by column for the interfaces framework. Stage-1
 * columns carry the raw text values. Stage-2 columns hold values resolved from them through source
 * mappings or filled later. Target annotations name the BsiXStreet column each value ends up in.
 */
package ch.local.crm.server.interfaces.streetalternative;

import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage1Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesStage2Column;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTable;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

@InterfacesTable(prefix="BSI_X_", name="STREET_ALT")
@InterfacesTargetTable(name="BsiXStreet")
public class ImportStreetAlternativeInterface  {

  @InterfacesStage1Column(length=10, name="STRID_ALT")
  String strIdAlt;

  /**
   * Resolved from strIdAlt, and marked as the primary key, so this value identifies which
   * BsiXStreet row the import updates or creates.
   */
  @InterfacesStage2Column(name="STREET_NR", type=LcmStreetKey.class)
  @InterfacesSourceMapping(systemId=142219L,objectTypeId=141356L,extNoColumnNames={"strIdAlt"},isPrimaryKey=true)
  @InterfacesTarget(column="key")
  LcmStreetKey key;

  @InterfacesStage1Column(length=10, name="STRID")
  String strId;

  /**
   * Resolved from strId through a different systemId than the key, which links the row to its
   * parent street.
   */
  @InterfacesStage2Column(name="PARENT_STREET_NR", type=LcmStreetKey.class)
  @InterfacesSourceMapping(systemId=141370L,objectTypeId=141356L,extNoColumnNames={"strId"},isPrimaryKey=false)
  @InterfacesTarget(column="parentStreetKey")
  LcmStreetKey parentStreetKey;

  /**
   * No stage-1 column or mapping feeds this field, so the row's city comes only from the parent
   * street in the processor.
   */
  @InterfacesStage2Column(name="CITY_NR", type=CityKey.class)
  @InterfacesTarget(column="cityKey")
  CityKey cityKey;

  @InterfacesStage1Column(name="STRBEZA2L", length=60)
  @InterfacesTarget(column="streetName")
  String streetName;

  @InterfacesStage1Column(name="STR_LOK_TYP", length=1)
  String strLokTyp;

  /**
   * The one-character strLokTyp is turned into a street type uid through the source mapping.
   */
  @InterfacesStage2Column(name="STREET_TYPE_UID", type=Uid.class)
  @InterfacesSourceMapping(systemId=141369L,extNoColumnNames={"strLokTyp"},objectTypeId=141362L)
  @InterfacesTarget(column="streetTypeUid")
  Uid streetTypeUid;

  @InterfacesStage1Column(name="STRBEZ_SPC", length=1)
  String strbezSpc;

  /**
   * The one-character strbezSpc is mapped to a language uid in the same way, under a different
   * objectTypeId.
   */
  @InterfacesStage2Column(name="LANGUAGE_UID", type=Uid.class)
  @InterfacesSourceMapping(systemId=141369L,extNoColumnNames={"strbezSpc"},objectTypeId=71099L)
  @InterfacesTarget(column="languageUid")
  Uid languageUid;

  /**
   * Kept in stage 1 only; no stage-2 column or target reads it.
   */
  @InterfacesStage1Column(name="STRBEZ_COFF", length=1)
  String strbezCoff;

  @InterfacesStage2Column(name="OFFICAL", type=Boolean.class)
  @InterfacesTarget(column="offical")
  Boolean offical;

  /**
   * The same statement text appears on getStreetHash and as HASH_STMT in the processor. The
   * pre-processing compares the stored hash with a freshly computed one, so editing only one copy
   * makes the two never match and no row is dropped as unchanged.
   */
  @InterfacesStage2Column(name="STREET_HASH", type=Long.class, statement = " TO_CHAR(ORA_HASH(s1.strIdAlt|| s1.strLokTyp || s1.strbezSpc"
      + " ||s1.streetName || (select s.streetHash"
          + "   from BsiSourceMapping sm"
          + "   join BsiXStreet s"
          + "   on   s.key = sm.attributeValueKey"
          + "   where sm.extNo = s1.strId"
          + "   and   sm.systemUid = 141370"
          + "  and   sm.attributeMappingKey = 141356)))")
  @InterfacesTarget(column="streetHash")
  Long streetHash;

  /**
   * Has no stage-1 source; the result transformer sets it per row.
   */
  @InterfacesStage2Column(name="STREET_NO", length=60)
  @InterfacesTarget(column="streetNo")
  String streetNo;
}
