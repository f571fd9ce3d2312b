/*
 * Maps one row of the BSI_X_S2_ZIP table as a JPA entity identified by a composite key of load
 * number and row number within that load. Each property value lives in the base class's property
 * store and is read and written through getPropertyImpl and setPropertyImpl, keyed by the matching
 * BsiXS2Zip_ constant. Properties marked InterfacesTarget name a column of the BsiXCity target.
 * Some of these are computed by InterfacesInternal SQL over an alias s1, whose column names match
 * BsiXS1Zip_. Others carry an InterfacesSourceMapping that names a plain column of this row
 * (onrpNo, sprachcode or plzTyp).
 */
package ch.local.crm.server.interfaces.zip;

import ch.local.crm.shared.address.LcmMunicipalityKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * Index BSI_X_S2_ZIPX1 covers LOAD_NR plus CITY_NR, serving city-key lookups within one load.
 * Single-table inheritance keeps any subclasses in this same table.
 */
@Table(name = "BSI_X_S2_ZIP")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_S2_ZIPX1", columnNames = { "LOAD_NR", "CITY_NR" }) })
@InterfacesTargetTable(name = "BsiXCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS2Zip extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2Zip {

  private static final long serialVersionUID = 1L;

  // LOAD_NR and LOAD_ROW_NR are written only through this key. Both are non-null, so a row needs a
  // complete key before it is persisted.
  @Override
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl(BsiXS2Zip_.compositeKey);
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl(BsiXS2Zip_.compositeKey, compositeKey);
  }

  // Derived from the composite key rather than stored, and null while no key is set. The column is
  // neither insertable nor updatable because the key mapping already writes LOAD_NR, and Hibernate
  // rejects two writable mappings of one column.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // Private and ignores its argument, so the load key changes only when the whole composite key is
  // replaced.
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    // read only
  }

  // Takes the row part of the composite key, in the same way getInterfacesLoadKey takes the load
  // part.
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    // read only
  }

  @Override
  @Column(name = "BFSNR", length = 5, precision = 19, scale = 0, nullable = true)
  public String getBfsnr() {
    return (String) getPropertyImpl(BsiXS2Zip_.bfsnr);
  }

  public void setBfsnr(String bfsnr) {
    setPropertyImpl(BsiXS2Zip_.bfsnr, bfsnr);
  }

  // The property key stays city, but the value is stored in column ORTBEZ27, which allows at most
  // 27 characters.
  @Override
  @InterfacesTarget(column = "city", isMandatory = false)
  @Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0, nullable = true)
  public String getCity() {
    return (String) getPropertyImpl(BsiXS2Zip_.city);
  }

  public void setCity(String city) {
    setPropertyImpl(BsiXS2Zip_.city, city);
  }

  // The decode yields 1001234 when s1.state is 'FL' and 1001148 for any other value, null
  // included, then casts the number to the Uid type.
  @Override
  @InterfacesTarget(column = "countryUid", isMandatory = false)
  @InterfacesInternal(statement = "CAST(decode(s1.state, 'FL', 1001234, 1001148) AS Uid_71078)")
  @Column(name = "COUNTRY_UID", length = 250, precision = 19, scale = 0, nullable = true)
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl(BsiXS2Zip_.countryUid);
  }

  public void setCountryUid(Uid countryUid) {
    setPropertyImpl(BsiXS2Zip_.countryUid, countryUid);
  }

  // The statement parses s1.giltAbDat as an eight-character year-month-day string, matching the
  // 8-character GILT_AB_DAT column, and the value is stored as a timestamp.
  @Column(name = "EVT_VALID_FROM", length = 250, precision = 19, scale = 0, nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  @InterfacesTarget(column = "evtValidFrom", isMandatory = false)
  @InterfacesInternal(statement = "to_date(s1.giltAbDat,'YYYYMMDD')")
  @Override
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl(BsiXS2Zip_.evtValidFrom);
  }

  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl(BsiXS2Zip_.evtValidFrom, evtValidFrom);
  }

  // Raw 8-character text. evtValidFrom carries the date parsed from the s1 value of the same name.
  @Override
  @Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0, nullable = true)
  public String getGiltAbDat() {
    return (String) getPropertyImpl(BsiXS2Zip_.giltAbDat);
  }

  public void setGiltAbDat(String giltAbDat) {
    setPropertyImpl(BsiXS2Zip_.giltAbDat, giltAbDat);
  }

  // CITY_NR is non-null and indexed with LOAD_NR. The source mapping names onrpNo as its
  // external-number column. It is the only one of the three mappings that sets isPrimaryKey.
  @InterfacesSourceMapping(systemId = 142000L, objectTypeId = 108593L, extNoColumnNames = { BsiXS2Zip_.onrpNo }, isPrimaryKey = true, defaultLookupValue = -2L)
  @Override
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "CITY_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public CityKey getKey() {
    return (CityKey) getPropertyImpl(BsiXS2Zip_.key);
  }

  public void setKey(CityKey key) {
    setPropertyImpl(BsiXS2Zip_.key, key);
  }

  // The mapping names the one-character sprachcode column. LANGUAGE_UID is declared non-null.
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = { "sprachcode" }, isPrimaryKey = false, defaultLookupValue = -2L)
  @Override
  @InterfacesTarget(column = "languageUid", isMandatory = false)
  @Column(name = "LANGUAGE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiXS2Zip_.languageUid);
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiXS2Zip_.languageUid, languageUid);
  }

  // The scalar subquery yields null when no BsiXMunicipality row has BFS_MUNICIP_NO equal to
  // s1.bfsnr, and the nullable column accepts that. More than one matching row makes the statement
  // fail.
  @Override
  @InterfacesTarget(column = "lcmMunicipalityKey", isMandatory = false)
  @InterfacesInternal(statement = "(SELECT key FROM BsiXMunicipality WHERE BFS_MUNICIP_NO=s1.bfsnr)")
  @Column(name = "MUNICIPALITY_NR", length = 250, precision = 19, scale = 0, nullable = true)
  public LcmMunicipalityKey getLcmMunicipalityKey() {
    return (LcmMunicipalityKey) getPropertyImpl(BsiXS2Zip_.lcmMunicipalityKey);
  }

  public void setLcmMunicipalityKey(LcmMunicipalityKey lcmMunicipalityKey) {
    setPropertyImpl(BsiXS2Zip_.lcmMunicipalityKey, lcmMunicipalityKey);
  }

  // The CASE yields 1 only when s1.strbezCoff equals 'J'. Any other value, null included, yields
  // 0, so a flag filled by this statement is never null.
  @Override
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  public Boolean getOffical() {
    return (Boolean) getPropertyImpl(BsiXS2Zip_.offical);
  }

  public void setOffical(Boolean offical) {
    setPropertyImpl(BsiXS2Zip_.offical, offical);
  }

  // Unlike the other columns, this column name is not upper-case. getKey's source mapping reads
  // its external number from this column.
  @Override
  @InterfacesTarget(column = "onrpNo", isMandatory = false)
  @Column(name = "onrpNo", length = 5, precision = 19, scale = 0, nullable = true)
  public String getOnrpNo() {
    return (String) getPropertyImpl(BsiXS2Zip_.onrpNo);
  }

  public void setOnrpNo(String onrpNo) {
    setPropertyImpl(BsiXS2Zip_.onrpNo, onrpNo);
  }

  @Override
  @Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzTyp() {
    return (String) getPropertyImpl(BsiXS2Zip_.plzTyp);
  }

  public void setPlzTyp(String plzTyp) {
    setPropertyImpl(BsiXS2Zip_.plzTyp, plzTyp);
  }

  @Override
  @Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzZZ() {
    return (String) getPropertyImpl(BsiXS2Zip_.plzZZ);
  }

  public void setPlzZZ(String plzZZ) {
    setPropertyImpl(BsiXS2Zip_.plzZZ, plzZZ);
  }

  @Override
  @Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0, nullable = true)
  public String getSprachcode() {
    return (String) getPropertyImpl(BsiXS2Zip_.sprachcode);
  }

  public void setSprachcode(String sprachcode) {
    setPropertyImpl(BsiXS2Zip_.sprachcode, sprachcode);
  }

  // Stored in column KANTON, at most 2 characters. getCountryUid's decode tests the s1 value of
  // the same name, not this field.
  @Override
  @InterfacesTarget(column = "state", isMandatory = false)
  @Column(name = "KANTON", length = 2, precision = 19, scale = 0, nullable = true)
  public String getState() {
    return (String) getPropertyImpl(BsiXS2Zip_.state);
  }

  public void setState(String state) {
    setPropertyImpl(BsiXS2Zip_.state, state);
  }

  // The property strbezCoff is stored in column PLZ_COFF. getOffical derives its flag from the s1
  // value of the same name.
  @Override
  @Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff() {
    return (String) getPropertyImpl(BsiXS2Zip_.strbezCoff);
  }

  public void setStrbezCoff(String strbezCoff) {
    setPropertyImpl(BsiXS2Zip_.strbezCoff, strbezCoff);
  }

  @Override
  @InterfacesTarget(column = "zipCode6", isMandatory = false)
  @Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0, nullable = true)
  public String getZipCode6() {
    return (String) getPropertyImpl(BsiXS2Zip_.zipCode6);
  }

  public void setZipCode6(String zipCode6) {
    setPropertyImpl(BsiXS2Zip_.zipCode6, zipCode6);
  }

  // X_ZIP_CODE_TYPE_UID is non-null. The mapping names the 2-character plzTyp column as its
  // source.
  @InterfacesSourceMapping(systemId = 142000L, objectTypeId = 117441L, extNoColumnNames = { "plzTyp" }, isPrimaryKey = false, defaultLookupValue = -2L)
  @Override
  @InterfacesTarget(column = "zipCodeTypeUid", isMandatory = false)
  @Column(name = "X_ZIP_CODE_TYPE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getZipCodeTypeUid() {
    return (Uid) getPropertyImpl(BsiXS2Zip_.zipCodeTypeUid);
  }

  public void setZipCodeTypeUid(Uid zipCodeTypeUid) {
    setPropertyImpl(BsiXS2Zip_.zipCodeTypeUid, zipCodeTypeUid);
  }

  // Column POSTLEITZAHL allows at most 4 characters, two fewer than zipCode6. The setter does not
  // check length.
  @Override
  @InterfacesTarget(column = "zipCode", isMandatory = false)
  @Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0, nullable = true)
  public String getZipCode() {
    return (String) getPropertyImpl(BsiXS2Zip_.zipCode);
  }

  public void setZipCode(String zipCode) {
    setPropertyImpl(BsiXS2Zip_.zipCode, zipCode);
  }
}
