/*
 * Maps one row of the BSI_X_BAD_ZIP table as a JPA entity keyed by a load number and a row number
 * within that load. Every value getter and setter forwards to getPropertyImpl or setPropertyImpl
 * in the persistence base class, using the property name that BsiXBadZip_ lists. Most value
 * columns come in pairs: a short column such as BFSNR and a 250-character twin whose name ends in
 * an underscore, exposed through a property ending in Exception. The load and row keys are read
 * back from the composite key, so that key must be set before either is read or the entity is
 * saved.
 */
package ch.local.crm.server.interfaces.zip;

import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * The entity name defaults to the class name BsiXBadZip, which is the TABLE string in BsiXBadZip_
 * and BsiXBadZip_aliased, while the SQL table is BSI_X_BAD_ZIP. SINGLE_TABLE inheritance means any
 * subclass entity would store its rows in this same table.
 */
@Entity
@InterfacesTargetTable(name = "BsiXCity")
@Table(name = "BSI_X_BAD_ZIP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class BsiXBadZip extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXBadZip {

  private static final long serialVersionUID = 1L;

  /**
   * The identifier spans two non-null columns, LOAD_NR and LOAD_ROW_NR, mapped together through
   * Hibernate's Columns annotation onto one InterfacesLoadRowKey. It is null until setCompositeKey
   * runs, and the two key getters below then return null as well.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
  })
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  /**
   * Sole writer of LOAD_NR and LOAD_ROW_NR, because the separate load and row mappings below are
   * read-only; replacing the key here changes both the stored columns and what
   * getInterfacesLoadKey and getInterfacesRowKey return.
   */
  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * LOAD_NR is mapped a second time with insertable and updatable false, so Hibernate does not
   * write the same column twice. The value comes from the composite key, and the null check
   * returns null when no key is set.
   */
  @Override
  @Column(name = "LOAD_NR", insertable = false, updatable = false, nullable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  /**
   * Empty on purpose: property access needs a setter for each mapped getter, and on load the same
   * value already arrives through setCompositeKey, so the argument can be dropped.
   */
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    //nop
  }

  /**
   * Same read-only pattern as getInterfacesLoadKey, applied to LOAD_ROW_NR.
   */
  @Override
  @Column(name = "LOAD_ROW_NR", insertable = false, updatable = false, nullable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    //nop
  }

  /**
   * BFSNR_ holds up to 250 characters beside the 5-character BFSNR of getBfsnr. The same pairing,
   * X_ beside X, repeats for city, giltAbDat, onrpNo, plzTyp, plzZZ, sprachcode, state,
   * strbezCoff, zipCode6 and zipCode.
   */
  @Override
  @Column(name = "BFSNR_", length = 250, precision = 19, scale = 0)
  public String getBfsnrException() {
    return (String) getPropertyImpl("bfsnrException");
  }

  public void setBfsnrException(String bfsnrException) {
    setPropertyImpl("bfsnrException", bfsnrException);
  }

  /**
   * The setter stores whatever string it receives, so a value over the 5 characters declared for
   * BFSNR reaches the database write unchanged.
   */
  @Override
  @Column(name = "BFSNR", length = 5, precision = 19, scale = 0)
  public String getBfsnr() {
    return (String) getPropertyImpl("bfsnr");
  }

  public void setBfsnr(String bfsnr) {
    setPropertyImpl("bfsnr", bfsnr);
  }

  /**
   * The property name differs from the column name here: city maps to ORTBEZ27_ and ORTBEZ27, the
   * latter limited to 27 characters.
   */
  @Override
  @Column(name = "ORTBEZ27_", length = 250, precision = 19, scale = 0)
  public String getCityException() {
    return (String) getPropertyImpl("cityException");
  }

  public void setCityException(String cityException) {
    setPropertyImpl("cityException", cityException);
  }

  @Override
  @Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0)
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  public void setCity(String city) {
    setPropertyImpl("city", city);
  }

  /**
   * COUNTRY_UID_ has no plain counterpart in this entity, and neither do EVT_VALID_FROM_,
   * CITY_NR_, LANGUAGE_UID_, MUNICIPALITY_NR_, OFFICAL_ and X_ZIP_CODE_TYPE_UID_.
   */
  @Override
  @Column(name = "COUNTRY_UID_", length = 250, precision = 19, scale = 0)
  public String getCountryUidException() {
    return (String) getPropertyImpl("countryUidException");
  }

  public void setCountryUidException(String countryUidException) {
    setPropertyImpl("countryUidException", countryUidException);
  }

  @Override
  @Column(name = "EVT_VALID_FROM_", length = 250, precision = 19, scale = 0)
  public String getEvtValidFromException() {
    return (String) getPropertyImpl("evtValidFromException");
  }

  public void setEvtValidFromException(String evtValidFromException) {
    setPropertyImpl("evtValidFromException", evtValidFromException);
  }

  @Override
  @Column(name = "GILT_AB_DAT_", length = 250, precision = 19, scale = 0)
  public String getGiltAbDatException() {
    return (String) getPropertyImpl("giltAbDatException");
  }

  public void setGiltAbDatException(String giltAbDatException) {
    setPropertyImpl("giltAbDatException", giltAbDatException);
  }

  /**
   * GILT_AB_DAT is an 8-character String column, not a date type, so the format of its content is
   * left to whoever fills it.
   */
  @Override
  @Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0)
  public String getGiltAbDat() {
    return (String) getPropertyImpl("giltAbDat");
  }

  public void setGiltAbDat(String giltAbDat) {
    setPropertyImpl("giltAbDat", giltAbDat);
  }

  /**
   * The property keyException maps to CITY_NR_, so queries must use the property name from
   * BsiXBadZip_, not the column name.
   */
  @Override
  @Column(name = "CITY_NR_", length = 250, precision = 19, scale = 0)
  public String getKeyException() {
    return (String) getPropertyImpl("keyException");
  }

  public void setKeyException(String keyException) {
    setPropertyImpl("keyException", keyException);
  }

  @Override
  @Column(name = "LANGUAGE_UID_", length = 250, precision = 19, scale = 0)
  public String getLanguageUidException() {
    return (String) getPropertyImpl("languageUidException");
  }

  public void setLanguageUidException(String languageUidException) {
    setPropertyImpl("languageUidException", languageUidException);
  }

  @Override
  @Column(name = "MUNICIPALITY_NR_", length = 250, precision = 19, scale = 0)
  public String getLcmMunicipalityKeyException() {
    return (String) getPropertyImpl("lcmMunicipalityKeyException");
  }

  public void setLcmMunicipalityKeyException(String lcmMunicipalityKeyException) {
    setPropertyImpl("lcmMunicipalityKeyException", lcmMunicipalityKeyException);
  }

  @Override
  @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0)
  public String getOfficalException() {
    return (String) getPropertyImpl("officalException");
  }

  public void setOfficalException(String officalException) {
    setPropertyImpl("officalException", officalException);
  }

  /**
   * onrpNo_ and onrpNo are the only mixed-case column names here; BsiXS1Zip indexes its onrpNo
   * column together with LOAD_NR.
   */
  @Override
  @Column(name = "onrpNo_", length = 250, precision = 19, scale = 0)
  public String getOnrpNoException() {
    return (String) getPropertyImpl("onrpNoException");
  }

  public void setOnrpNoException(String onrpNoException) {
    setPropertyImpl("onrpNoException", onrpNoException);
  }

  @Override
  @Column(name = "onrpNo", length = 5, precision = 19, scale = 0)
  public String getOnrpNo() {
    return (String) getPropertyImpl("onrpNo");
  }

  public void setOnrpNo(String onrpNo) {
    setPropertyImpl("onrpNo", onrpNo);
  }

  @Override
  @Column(name = "PLZ_TYP_", length = 250, precision = 19, scale = 0)
  public String getPlzTypException() {
    return (String) getPropertyImpl("plzTypException");
  }

  public void setPlzTypException(String plzTypException) {
    setPropertyImpl("plzTypException", plzTypException);
  }

  @Override
  @Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0)
  public String getPlzTyp() {
    return (String) getPropertyImpl("plzTyp");
  }

  public void setPlzTyp(String plzTyp) {
    setPropertyImpl("plzTyp", plzTyp);
  }

  @Override
  @Column(name = "PLZ_ZZ_", length = 250, precision = 19, scale = 0)
  public String getPlzZZException() {
    return (String) getPropertyImpl("plzZZException");
  }

  public void setPlzZZException(String plzZZException) {
    setPropertyImpl("plzZZException", plzZZException);
  }

  @Override
  @Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0)
  public String getPlzZZ() {
    return (String) getPropertyImpl("plzZZ");
  }

  public void setPlzZZ(String plzZZ) {
    setPropertyImpl("plzZZ", plzZZ);
  }

  @Override
  @Column(name = "SPRACHCODE_", length = 250, precision = 19, scale = 0)
  public String getSprachcodeException() {
    return (String) getPropertyImpl("sprachcodeException");
  }

  public void setSprachcodeException(String sprachcodeException) {
    setPropertyImpl("sprachcodeException", sprachcodeException);
  }

  @Override
  @Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0)
  public String getSprachcode() {
    return (String) getPropertyImpl("sprachcode");
  }

  public void setSprachcode(String sprachcode) {
    setPropertyImpl("sprachcode", sprachcode);
  }

  @Override
  @Column(name = "KANTON_", length = 250, precision = 19, scale = 0)
  public String getStateException() {
    return (String) getPropertyImpl("stateException");
  }

  public void setStateException(String stateException) {
    setPropertyImpl("stateException", stateException);
  }

  @Override
  @Column(name = "KANTON", length = 2, precision = 19, scale = 0)
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  public void setState(String state) {
    setPropertyImpl("state", state);
  }

  @Override
  @Column(name = "PLZ_COFF_", length = 250, precision = 19, scale = 0)
  public String getStrbezCoffException() {
    return (String) getPropertyImpl("strbezCoffException");
  }

  public void setStrbezCoffException(String strbezCoffException) {
    setPropertyImpl("strbezCoffException", strbezCoffException);
  }

  @Override
  @Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0)
  public String getStrbezCoff() {
    return (String) getPropertyImpl("strbezCoff");
  }

  public void setStrbezCoff(String strbezCoff) {
    setPropertyImpl("strbezCoff", strbezCoff);
  }

  /**
   * zipCode6 and zipCode use separate columns, POSTLEITZAHL6 with 6 characters and POSTLEITZAHL
   * with 4, each with its own underscore twin.
   */
  @Override
  @Column(name = "POSTLEITZAHL6_", length = 250, precision = 19, scale = 0)
  public String getZipCode6Exception() {
    return (String) getPropertyImpl("zipCode6Exception");
  }

  public void setZipCode6Exception(String zipCode6Exception) {
    setPropertyImpl("zipCode6Exception", zipCode6Exception);
  }

  @Override
  @Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0)
  public String getZipCode6() {
    return (String) getPropertyImpl("zipCode6");
  }

  public void setZipCode6(String zipCode6) {
    setPropertyImpl("zipCode6", zipCode6);
  }

  @Override
  @Column(name = "POSTLEITZAHL_", length = 250, precision = 19, scale = 0)
  public String getZipCodeException() {
    return (String) getPropertyImpl("zipCodeException");
  }

  public void setZipCodeException(String zipCodeException) {
    setPropertyImpl("zipCodeException", zipCodeException);
  }

  @Override
  @Column(name = "X_ZIP_CODE_TYPE_UID_", length = 250, precision = 19, scale = 0)
  public String getZipCodeTypeUidException() {
    return (String) getPropertyImpl("zipCodeTypeUidException");
  }

  public void setZipCodeTypeUidException(String zipCodeTypeUidException) {
    setPropertyImpl("zipCodeTypeUidException", zipCodeTypeUidException);
  }

  @Override
  @Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0)
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  public void setZipCode(String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }

}
