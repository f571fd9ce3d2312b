/*
 * Declares BSI_X_S2_ZIP, the stage-2 table that holds each zip row once its raw values have been
 * resolved into the types of the BsiXCity target. InterfacesTarget names the target column of a
 * value. InterfacesSourceMapping resolves a key or code from a stage-1 value by system and object
 * type. InterfacesInternal gives an SQL expression over the stage-1 row aliased s1. Columns
 * without InterfacesTarget carry the raw stage-1 text alongside the resolved values.
 */
package ch.local.crm.server.interfaces.zip;

import ch.local.crm.shared.address.LcmMunicipalityKey;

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

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * Indexed on LOAD_NR and CITY_NR so rows of one load can be searched by their resolved city key.
 */
@Table(name = "BSI_X_S2_ZIP")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S2_ZIPX1", columnNames = {"LOAD_NR", "CITY_NR"})
})
@InterfacesTargetTable(name = "BsiXCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS2Zip extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {

  // Composite identity of LOAD_NR plus LOAD_ROW_NR, as in stage 1 and the bad table.
  @Id
  @Columns(columns = {@javax.persistence.Column(name = "LOAD_NR", nullable = false), @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false)})
  InterfacesLoadRowKey getCompositeKey();

  // Read-only mirrors of the key columns; only the composite key writes them.
  @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @javax.persistence.Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @InterfacesTarget(column = "onrpNo", isMandatory = false)
  @javax.persistence.Column(name = "onrpNo", length = 5, precision = 19, scale = 0, nullable = true)
  public String getOnrpNo();

  // This is the only mapping in this table with isPrimaryKey = true, and it finds the city key
  // from onrpNo. CITY_NR is not null, as are the other two mapped code columns, and
  // defaultLookupValue is -2 on all three mappings.
  @InterfacesSourceMapping(systemId = 142000L, objectTypeId = 108593L, extNoColumnNames = "onrpNo", isPrimaryKey = true, defaultLookupValue = -2)
  @InterfacesTarget(column = "key", isMandatory = false)
  @javax.persistence.Column(name = "CITY_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public CityKey getKey();

  @javax.persistence.Column(name = "BFSNR", length = 5, precision = 19, scale = 0, nullable = true)
  public String getBfsnr();

  // The scalar subquery returns the key of the BsiXMunicipality row whose BFS_MUNICIP_NO equals
  // s1.bfsnr. No match gives null, which MUNICIPALITY_NR allows, and more than one match makes the
  // statement fail.
  @InterfacesTarget(column = "lcmMunicipalityKey", isMandatory = false)
  @InterfacesInternal(statement = "(SELECT key FROM BsiXMunicipality WHERE BFS_MUNICIP_NO=s1.bfsnr)")
  @javax.persistence.Column(name = "MUNICIPALITY_NR", length = 250, precision = 19, scale = 0, nullable = true)
  public LcmMunicipalityKey getLcmMunicipalityKey();

  @javax.persistence.Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzTyp();

  // Resolved from plzTyp under the same system id as the city key but with a different object
  // type.
  @InterfacesSourceMapping(systemId = 142000L, objectTypeId = 117441L, extNoColumnNames = "plzTyp", isPrimaryKey = false, defaultLookupValue = -2)
  @InterfacesTarget(column = "zipCodeTypeUid", isMandatory = false)
  @javax.persistence.Column(name = "X_ZIP_CODE_TYPE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getZipCodeTypeUid();

  @InterfacesTarget(column = "zipCode", isMandatory = false)
  @javax.persistence.Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0, nullable = true)
  public String getZipCode();

  @javax.persistence.Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzZZ();

  @InterfacesTarget(column = "zipCode6", isMandatory = false)
  @javax.persistence.Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0, nullable = true)
  public String getZipCode6();

  @InterfacesTarget(column = "city", isMandatory = false)
  @javax.persistence.Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0, nullable = true)
  public String getCity();

  @InterfacesTarget(column = "state", isMandatory = false)
  @javax.persistence.Column(name = "KANTON", length = 2, precision = 19, scale = 0, nullable = true)
  public String getState();

  @javax.persistence.Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0, nullable = true)
  public String getSprachcode();

  // Resolved from sprachcode under a system id that differs from the one used by the other two
  // mappings.
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = "sprachcode", isPrimaryKey = false, defaultLookupValue = -2)
  @InterfacesTarget(column = "languageUid", isMandatory = false)
  @javax.persistence.Column(name = "LANGUAGE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getLanguageUid();

  @javax.persistence.Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0, nullable = true)
  public String getGiltAbDat();

  // to_date parses the eight-character giltAbDat with the pattern YYYYMMDD; text of any other
  // shape makes the conversion fail, and a null stays null.
  @InterfacesTarget(column = "evtValidFrom", isMandatory = false)
  @InterfacesInternal(statement = "to_date(s1.giltAbDat,'YYYYMMDD')")
  @javax.persistence.Column(name = "EVT_VALID_FROM", length = 250, precision = 19, scale = 0, nullable = true)
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  public Date getEvtValidFrom();

  @javax.persistence.Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff();

  // The CASE gives 1 only when strbezCoff is exactly 'J'; any other value, null included, falls to
  // the else branch and gives 0, so this expression never yields null.
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  @javax.persistence.Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  public Boolean getOffical();

  // decode maps a state of 'FL' to 1001234 and every other state, null included, to 1001148, then
  // casts the number to Uid_71078.
  @InterfacesTarget(column = "countryUid", isMandatory = false)
  @InterfacesInternal(statement = "CAST(decode(s1.state, 'FL', 1001234, 1001148) AS Uid_71078)")
  @javax.persistence.Column(name = "COUNTRY_UID", length = 250, precision = 19, scale = 0, nullable = true)
  public Uid getCountryUid();

}
