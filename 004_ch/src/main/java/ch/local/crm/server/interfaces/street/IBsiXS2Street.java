/*
 * Declares the JPA mapping of a stage-2 street row in table BSI_X_S2_STREET. Each getter pairs a
 * database column with interface annotations: InterfacesSourceMapping resolves a stage-1 external
 * number to an internal key or uid, InterfacesInternal supplies an SQL expression evaluated
 * against the stage-1 row under alias s1, and InterfacesTarget names the BsiXStreet column that
 * receives the value. Getters without InterfacesTarget carry raw stage-1 values that only feed
 * those mappings and expressions.
 */
package ch.local.crm.server.interfaces.street;

import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_S2_STREET")
/**
 * Remember to add every index used in processor here
 */
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_S2_STREETX1", columnNames = {"LOAD_NR", "STREET_NR"})})
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS2Street extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {

  // A row is identified by its load number plus its row number within that load, and neither part
  // may be null.
  @Id
  @Columns(columns = {@Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false)})
  @Override
  InterfacesLoadRowKey getCompositeKey();

  // Read-only view of the LOAD_ROW_NR half of the composite key. Insertable and updatable are
  // false, so the column is written only through getCompositeKey.
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  // Same arrangement for LOAD_NR, the other half of the composite key.
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "STRID", nullable = true, length = 10, precision = 19, scale = 0)
  String getStrId();

  // The street key is resolved from strId through the source mapping, with defaultLookupValue -2.
  // isPrimaryKey is true here and false on the two uid mappings below.
  @Column(name = "STREET_NR", nullable = false, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "key", isMandatory = false)
  @InterfacesSourceMapping(
      systemId = 141370L,
      objectTypeId = 141356L,
      extNoColumnNames = {"strId"},
      isPrimaryKey = true,
      defaultLookupValue = -2L)
  LcmStreetKey getKey();

  @Column(name = "ONRP", nullable = true, length = 15, precision = 19, scale = 0)
  String getOnrp();

  // The city key is not source-mapped but selected from BsiXCity by matching X_ONRP_NO to the
  // stage-1 onrp value. When no city matches, the subselect yields null, which CITY_NR allows.
  @Column(name = "CITY_NR", nullable = true, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "cityKey", isMandatory = false)
  @InterfacesInternal(statement = "(SELECT key FROM BsiXCity WHERE X_ONRP_NO=s1.onrp)")
  CityKey getCityKey();

  @Column(name = "STRBEZ2L", nullable = true, length = 60, precision = 19, scale = 0)
  @InterfacesTarget(column = "streetName", isMandatory = false)
  String getStreetName();

  @Column(name = "STR_LOK_TYP", nullable = true, length = 1, precision = 19, scale = 0)
  String getStrLokTyp();

  // Street type and language both go through source mappings under the same system id and are told
  // apart by object type. Each one is looked up from a one-character stage-1 code: strLokTyp here
  // and strbezSpc below.
  @Column(name = "STREET_TYPE_UID", nullable = false, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "streetTypeUid", isMandatory = false)
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 141362L, extNoColumnNames = "strLokTyp", isPrimaryKey = false, defaultLookupValue = -2L)
  Uid getStreetTypeUid();

  @Column(name = "STRBEZ_SPC", nullable = true, length = 1, precision = 19, scale = 0)
  String getStrbezSpc();

  @Column(name = "LANGUAGE_UID", nullable = false, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "languageUid", isMandatory = false)
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = "strbezSpc", isPrimaryKey = false, defaultLookupValue = -2L)
  Uid getLanguageUid();

  @Column(name = "STRBEZ_COFF", nullable = true, length = 1, precision = 19, scale = 0)
  String getStrbezCoff();

  // Turns the one-character flag strbezCoff into a boolean: 'J' gives 1, and any other value, null
  // included, falls to the else branch and gives 0.
  @Column(name = "OFFICAL", nullable = true, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  Boolean getOffical();

  // Hash over six stage-1 fields concatenated in a fixed order. ImportStreetInterfaceProcessor
  // builds the same expression to delete stage-1 rows whose stored hash is unchanged, so the field
  // order must stay identical in both places.
  @Column(name = "STREET_HASH", nullable = true, length = 250, precision = 19, scale = 0)
  @InterfacesTarget(column = "streetHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.onrp || s1.strId || s1.strLokTyp || s1.strbezCoff|| s1.strbezSpc|| s1.streetName))")
  Long getStreetHash();

  // No mapping or expression is declared for this column. The processor's result transformer fills
  // it for each row.
  @Column(name = "STREET_NO", nullable = true, length = 60, precision = 19, scale = 0)
  @InterfacesTarget(column = "streetNo", isMandatory = false)
  String getStreetNo();
}
