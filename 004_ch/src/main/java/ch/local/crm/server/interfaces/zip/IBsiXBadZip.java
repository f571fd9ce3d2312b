/*
 * Declares the persistent shape of BSI_X_BAD_ZIP, a stage table for zip import rows that
 * implements IStageBadBean and is tied to the BsiXCity target. Each raw stage-1 value keeps its
 * own column. Next to it, and next to each derived stage-2 value, sits a 250-character column
 * whose name ends in an underscore and whose getter ends in Exception. Rows are identified by load
 * number plus load row number, as in the other two stage tables.
 */
package ch.local.crm.server.interfaces.zip;

import com.drasavo.crm.server.core.interfaces.IStageBadBean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * Single-table inheritance keeps every subtype of this entity in BSI_X_BAD_ZIP itself, so this one
 * table carries all mapped columns; the MetaEntity settings name
 * AbstractPersistenceEntityWithCompositeKey, JPA and CoreBinds for this entity.
 */
@Table(name = "BSI_X_BAD_ZIP")
@InterfacesTargetTable(name = "BsiXCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXBadZip extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  /**
   * The identity is the pair LOAD_NR and LOAD_ROW_NR, both not null, carried as one
   * InterfacesLoadRowKey; two rows of the same load differ only by row number.
   */
  @Id
  @Columns(columns = {@javax.persistence.Column(name = "LOAD_NR", nullable = false), @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false)})
  InterfacesLoadRowKey getCompositeKey();

  /**
   * Maps LOAD_ROW_NR a second time as read-only (insertable and updatable false), so its value is
   * written only through the composite key; Hibernate refuses two writable mappings of one column.
   */
  @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  /**
   * Same read-only rule for LOAD_NR: change the load number through getCompositeKey, not here.
   */
  @javax.persistence.Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  /**
   * Raw values keep their stage-1 widths, for example 5 characters here, while each companion
   * underscore column is widened to 250.
   */
  @javax.persistence.Column(name = "onrpNo", length = 5, precision = 19, scale = 0, nullable = true)
  public String getOnrpNo();

  @javax.persistence.Column(name = "onrpNo_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getOnrpNoException();

  /**
   * CITY_NR_ pairs with the derived CITY_NR key of stage 2, which has no raw column in this table;
   * the same holds for MUNICIPALITY_NR_, X_ZIP_CODE_TYPE_UID_, LANGUAGE_UID_, EVT_VALID_FROM_,
   * OFFICAL_ and COUNTRY_UID_.
   */
  @javax.persistence.Column(name = "CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getKeyException();

  @javax.persistence.Column(name = "BFSNR", length = 5, precision = 19, scale = 0, nullable = true)
  public String getBfsnr();

  @javax.persistence.Column(name = "BFSNR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getBfsnrException();

  /**
   * Companion of MUNICIPALITY_NR, the municipality key that stage 2 looks up from BFSNR.
   */
  @javax.persistence.Column(name = "MUNICIPALITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getLcmMunicipalityKeyException();

  @javax.persistence.Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzTyp();

  @javax.persistence.Column(name = "PLZ_TYP_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getPlzTypException();

  /**
   * Companion of X_ZIP_CODE_TYPE_UID, which stage 2 resolves from PLZ_TYP through a source
   * mapping.
   */
  @javax.persistence.Column(name = "X_ZIP_CODE_TYPE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getZipCodeTypeUidException();

  @javax.persistence.Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0, nullable = true)
  public String getZipCode();

  @javax.persistence.Column(name = "POSTLEITZAHL_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getZipCodeException();

  @javax.persistence.Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzZZ();

  @javax.persistence.Column(name = "PLZ_ZZ_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getPlzZZException();

  @javax.persistence.Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0, nullable = true)
  public String getZipCode6();

  @javax.persistence.Column(name = "POSTLEITZAHL6_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getZipCode6Exception();

  @javax.persistence.Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0, nullable = true)
  public String getCity();

  @javax.persistence.Column(name = "ORTBEZ27_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getCityException();

  @javax.persistence.Column(name = "KANTON", length = 2, precision = 19, scale = 0, nullable = true)
  public String getState();

  @javax.persistence.Column(name = "KANTON_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStateException();

  @javax.persistence.Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0, nullable = true)
  public String getSprachcode();

  @javax.persistence.Column(name = "SPRACHCODE_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getSprachcodeException();

  /**
   * Companion of LANGUAGE_UID, which stage 2 resolves from SPRACHCODE.
   */
  @javax.persistence.Column(name = "LANGUAGE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getLanguageUidException();

  @javax.persistence.Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0, nullable = true)
  public String getGiltAbDat();

  @javax.persistence.Column(name = "GILT_AB_DAT_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getGiltAbDatException();

  /**
   * Companion of EVT_VALID_FROM, which stage 2 parses from the eight-character GILT_AB_DAT text
   * with the pattern YYYYMMDD.
   */
  @javax.persistence.Column(name = "EVT_VALID_FROM_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getEvtValidFromException();

  @javax.persistence.Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff();

  @javax.persistence.Column(name = "PLZ_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoffException();

  /**
   * Companion of OFFICAL, the flag stage 2 derives from PLZ_COFF; the name OFFICAL must match the
   * stage-2 column name.
   */
  @javax.persistence.Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getOfficalException();

  /**
   * Companion of COUNTRY_UID, which stage 2 derives from KANTON.
   */
  @javax.persistence.Column(name = "COUNTRY_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getCountryUidException();

}
