/*
 * Maps one row of BSI_X_BAD_STREET_ALT as a JPA entity whose identity is the pair LOAD_NR and
 * LOAD_ROW_NR, held in an InterfacesLoadRowKey. Every property lives in the base class's property
 * store. Each getter reads getPropertyImpl under a string name, and the matching setter writes
 * setPropertyImpl under the same name; these names equal the constants in BsiXBadStreetAlt_. Each
 * plain column, such as STRID or STRBEZA2L, is paired with a String column of the same name plus a
 * trailing underscore and length 250, while CITY_NR_, STREET_NR_ and several other underscore
 * columns have no plain partner. The two key parts are also exposed as read-only columns derived
 * from the composite key.
 */
package ch.local.crm.server.interfaces.streetalternative;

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
 * The physical table is BSI_X_BAD_STREET_ALT, while InterfacesTargetTable names BsiXStreet, the
 * same target BsiXS1StreetAlt declares. SINGLE_TABLE inheritance means any entity subclass would
 * store its rows in this same table.
 */
@Table(name="BSI_X_BAD_STREET_ALT")
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity

public class BsiXBadStreetAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXBadStreetAlt{
  private static final long serialVersionUID = 1;

  /**
   * Mapped as the identifier, the key object spans LOAD_NR and LOAD_ROW_NR, both declared not
   * null. It is the only writable mapping of those two columns.
   */
  @Override
  @Id
  @Columns(columns = {
                 @Column(name = "LOAD_NR", nullable = false),
                 @Column(name = "LOAD_ROW_NR", nullable = false)})
  public InterfacesLoadRowKey getCompositeKey() {
   return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
   setPropertyImpl("compositeKey", compositeKey);
  }
  /**
   * Second, read-only mapping of LOAD_NR. Because insertable and updatable are false, the column
   * is written only through the composite key, so JPA never sees two writable mappings of one
   * column.
   */
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
   // Yields null when no composite key is set, instead of failing; otherwise it returns the load
   // part of the key.
   return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }
  /**
   * A value passed here is dropped, so the load key changes only through setCompositeKey, which
   * keeps this column and the identifier in step.
   */
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  /**
   * Same read-only pattern as getInterfacesLoadKey, applied to LOAD_ROW_NR; it returns null while
   * the composite key is null.
   */
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
   return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  /**
   * Underscore columns hold text of up to 250 characters. In JPA, precision and scale apply only
   * to decimal columns, so they have no effect on these String columns.
   */
  @Override
  @Column(name = "CITY_NR_", length=250, precision=19, scale=0, nullable = true)
  public String getCityKeyException() {
   return (String) getPropertyImpl("cityKeyException");
  }

  public void setCityKeyException(String cityKeyException) {
   // The key string must match the one getCityKeyException reads and
   // BsiXBadStreetAlt_.cityKeyException; a typo would store the value where the getter never
   // looks.
   setPropertyImpl("cityKeyException",cityKeyException);
  }

  @Override
  @Column(name = "STREET_NR_", length=250, precision=19, scale=0, nullable = true)
  public String getKeyException() {
   return (String) getPropertyImpl("keyException");
  }

  public void setKeyException(String keyException) {
   setPropertyImpl("keyException",keyException);
  }

  @Override
  @Column(name = "LANGUAGE_UID_", length=250, precision=19, scale=0, nullable = true)
  public String getLanguageUidException() {
   return (String) getPropertyImpl("languageUidException");
  }

  public void setLanguageUidException(String languageUidException) {
   setPropertyImpl("languageUidException",languageUidException);
  }

  @Override
  @Column(name = "OFFICAL_", length=250, precision=19, scale=0, nullable = true)
  public String getOfficalException() {
   return (String) getPropertyImpl("officalException");
  }

  public void setOfficalException(String officalException) {
   setPropertyImpl("officalException",officalException);
  }

  @Override
  @Column(name = "PARENT_STREET_NR_", length=250, precision=19, scale=0, nullable = true)
  public String getParentStreetKeyException() {
   return (String) getPropertyImpl("parentStreetKeyException");
  }

  public void setParentStreetKeyException(String parentStreetKeyException) {
   setPropertyImpl("parentStreetKeyException",parentStreetKeyException);
  }

  @Override
  @Column(name = "STRID_ALT_", length=250, precision=19, scale=0, nullable = true)
  public String getStrIdAltException() {
   return (String) getPropertyImpl("strIdAltException");
  }

  public void setStrIdAltException(String strIdAltException) {
   setPropertyImpl("strIdAltException",strIdAltException);
  }

  /**
   * STRID_ALT is limited to 10 characters, against 250 for STRID_ALT_. The same narrow/wide split
   * holds for STRID (10), STR_LOK_TYP (1), STRBEZ_COFF (1), STRBEZ_SPC (1) and STRBEZA2L (60).
   */
  @Override
  @Column(name = "STRID_ALT", length=10, precision=19, scale=0, nullable = true)
  public String getStrIdAlt() {
   return (String) getPropertyImpl("strIdAlt");
  }

  public void setStrIdAlt(String strIdAlt) {
   setPropertyImpl("strIdAlt",strIdAlt);
  }

  @Override
  @Column(name = "STRID_", length=250, precision=19, scale=0, nullable = true)
  public String getStrIdException() {
   return (String) getPropertyImpl("strIdException");
  }

  public void setStrIdException(String strIdException) {
   setPropertyImpl("strIdException",strIdException);
  }

  @Override
  @Column(name = "STRID", length=10, precision=19, scale=0, nullable = true)
  public String getStrId() {
   return (String) getPropertyImpl("strId");
  }

  public void setStrId(String strId) {
   setPropertyImpl("strId",strId);
  }

  @Override
  @Column(name = "STR_LOK_TYP_", length=250, precision=19, scale=0, nullable = true)
  public String getStrLokTypException() {
   return (String) getPropertyImpl("strLokTypException");
  }

  public void setStrLokTypException(String strLokTypException) {
   setPropertyImpl("strLokTypException",strLokTypException);
  }

  @Override
  @Column(name = "STR_LOK_TYP", length=1, precision=19, scale=0, nullable = true)
  public String getStrLokTyp() {
   return (String) getPropertyImpl("strLokTyp");
  }

  public void setStrLokTyp(String strLokTyp) {
   setPropertyImpl("strLokTyp",strLokTyp);
  }

  @Override
  @Column(name = "STRBEZ_COFF_", length=250, precision=19, scale=0, nullable = true)
  public String getStrbezCoffException() {
   return (String) getPropertyImpl("strbezCoffException");
  }

  public void setStrbezCoffException(String strbezCoffException) {
   setPropertyImpl("strbezCoffException",strbezCoffException);
  }

  @Override
  @Column(name = "STRBEZ_COFF", length=1, precision=19, scale=0, nullable = true)
  public String getStrbezCoff() {
   return (String) getPropertyImpl("strbezCoff");
  }

  public void setStrbezCoff(String strbezCoff) {
   setPropertyImpl("strbezCoff",strbezCoff);
  }

  @Override
  @Column(name = "STRBEZ_SPC_", length=250, precision=19, scale=0, nullable = true)
  public String getStrbezSpcException() {
   return (String) getPropertyImpl("strbezSpcException");
  }

  public void setStrbezSpcException(String strbezSpcException) {
   setPropertyImpl("strbezSpcException",strbezSpcException);
  }

  @Override
  @Column(name = "STRBEZ_SPC", length=1, precision=19, scale=0, nullable = true)
  public String getStrbezSpc() {
   return (String) getPropertyImpl("strbezSpc");
  }

  public void setStrbezSpc(String strbezSpc) {
   setPropertyImpl("strbezSpc",strbezSpc);
  }

  /**
   * STREET_HASH_, like STREET_NO_ and STREET_TYPE_UID_ below, has no plain column without the
   * underscore in this entity.
   */
  @Override
  @Column(name = "STREET_HASH_", length=250, precision=19, scale=0, nullable = true)
  public String getStreetHashException() {
   return (String) getPropertyImpl("streetHashException");
  }

  public void setStreetHashException(String streetHashException) {
   setPropertyImpl("streetHashException",streetHashException);
  }

  @Override
  @Column(name = "STRBEZA2L_", length=250, precision=19, scale=0, nullable = true)
  public String getStreetNameException() {
   return (String) getPropertyImpl("streetNameException");
  }

  public void setStreetNameException(String streetNameException) {
   setPropertyImpl("streetNameException",streetNameException);
  }

  /**
   * The property streetName maps to column STRBEZA2L, so names taken from BsiXBadStreetAlt_ refer
   * to the property, not to this column name.
   */
  @Override
  @Column(name = "STRBEZA2L", length=60, precision=19, scale=0, nullable = true)
  public String getStreetName() {
   return (String) getPropertyImpl("streetName");
  }

  public void setStreetName(String streetName) {
   setPropertyImpl("streetName",streetName);
  }

  @Override
  @Column(name = "STREET_NO_", length=250, precision=19, scale=0, nullable = true)
  public String getStreetNoException() {
   return (String) getPropertyImpl("streetNoException");
  }

  public void setStreetNoException(String streetNoException) {
   setPropertyImpl("streetNoException",streetNoException);
  }

  @Override
  @Column(name = "STREET_TYPE_UID_", length=250, precision=19, scale=0, nullable = true)
  public String getStreetTypeUidException() {
   return (String) getPropertyImpl("streetTypeUidException");
  }

  public void setStreetTypeUidException(String streetTypeUidException) {
   setPropertyImpl("streetTypeUidException",streetTypeUidException);
  }

}
