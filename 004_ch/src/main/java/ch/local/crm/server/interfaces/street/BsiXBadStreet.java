/*
 * Maps one row of the BSI_X_BAD_STREET table as a JPA entity whose identity is the pair of load
 * number and row number held in an InterfacesLoadRowKey. Every property is read and written
 * through getPropertyImpl and setPropertyImpl under a string name, so the getters and setters keep
 * no fields of their own; those names are the same strings listed in BsiXBadStreet_. The load key
 * and the row key are also exposed on their own, but they are derived from the composite key
 * rather than stored. Most value columns sit beside a wider column of the same name with a
 * trailing underscore, which is read through a matching ...Exception property.
 */
package ch.local.crm.server.interfaces.street;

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
 * Single-table inheritance keeps this class and any subclasses in the one table; the target-table
 * annotation names BsiXStreet, the same name that BsiXS1Street carries.
 */
@Table(name = "BSI_X_BAD_STREET")
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXBadStreet extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXBadStreet {

  private static final long serialVersionUID = 1L;

  /**
   * Both key columns are declared here as the identifier; LOAD_NR and LOAD_ROW_NR are mapped a
   * second time below as non-insertable, non-updatable columns, so only this key property writes
   * them.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false) })
  public InterfacesLoadRowKey getCompositeKey() {
    // setCompositeKey stores under this same name and only accepts an InterfacesLoadRowKey, so the
    // cast matches what it writes.
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    // Pulls the load part out of the composite key; with no key set it yields null instead of
    // throwing.
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  /**
   * Does nothing: the load key is always derived from getCompositeKey, so a value passed here has
   * no effect.
   */
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    // Same pattern as the load key: it returns the row part, or null when no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  /**
   * Also a no-op; change the row number through setCompositeKey instead.
   */
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  /**
   * Like the other ...Exception columns, this one allows 250 characters, far wider than value
   * columns such as STRID at 10, and its column name ends in an underscore.
   */
  @Override
  @Column(name = "CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getCityKeyException() {
    return (String) getPropertyImpl("cityKeyException");
  }

  public void setCityKeyException(String cityKeyException) {
    setPropertyImpl("cityKeyException", cityKeyException);
  }

  /**
   * keyException maps to STREET_NR_, and this class has no plain STREET_NR property;
   * cityKeyException, languageUidException, officalException, streetHashException,
   * streetNoException and streetTypeUidException likewise have no value counterpart here.
   */
  @Override
  @Column(name = "STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getKeyException() {
    return (String) getPropertyImpl("keyException");
  }

  public void setKeyException(String keyException) {
    setPropertyImpl("keyException", keyException);
  }

  @Override
  @Column(name = "LANGUAGE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getLanguageUidException() {
    return (String) getPropertyImpl("languageUidException");
  }

  public void setLanguageUidException(String languageUidException) {
    setPropertyImpl("languageUidException", languageUidException);
  }

  @Override
  @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getOfficalException() {
    return (String) getPropertyImpl("officalException");
  }

  public void setOfficalException(String officalException) {
    setPropertyImpl("officalException", officalException);
  }

  @Override
  @Column(name = "ONRP_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getOnrpException() {
    return (String) getPropertyImpl("onrpException");
  }

  public void setOnrpException(String onrpException) {
    setPropertyImpl("onrpException", onrpException);
  }

  /**
   * onrpException and onrp form a pair, and STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC and
   * STRBEZ2L follow the same pattern: ONRP_ holds up to 250 characters, ONRP up to 15.
   */
  @Override
  @Column(name = "ONRP", length = 15, precision = 19, scale = 0, nullable = true)
  public String getOnrp() {
    return (String) getPropertyImpl("onrp");
  }

  public void setOnrp(String onrp) {
    setPropertyImpl("onrp", onrp);
  }

  @Override
  @Column(name = "STRID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStrIdException() {
    return (String) getPropertyImpl("strIdException");
  }

  public void setStrIdException(String strIdException) {
    setPropertyImpl("strIdException", strIdException);
  }

  @Override
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  public String getStrId() {
    return (String) getPropertyImpl("strId");
  }

  public void setStrId(String strId) {
    setPropertyImpl("strId", strId);
  }

  @Override
  @Column(name = "STR_LOK_TYP_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStrLokTypException() {
    return (String) getPropertyImpl("strLokTypException");
  }

  public void setStrLokTypException(String strLokTypException) {
    setPropertyImpl("strLokTypException", strLokTypException);
  }

  /**
   * STR_LOK_TYP holds a single character, as do STRBEZ_COFF and STRBEZ_SPC below.
   */
  @Override
  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrLokTyp() {
    return (String) getPropertyImpl("strLokTyp");
  }

  public void setStrLokTyp(String strLokTyp) {
    setPropertyImpl("strLokTyp", strLokTyp);
  }

  @Override
  @Column(name = "STRBEZ_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoffException() {
    return (String) getPropertyImpl("strbezCoffException");
  }

  public void setStrbezCoffException(String strbezCoffException) {
    setPropertyImpl("strbezCoffException", strbezCoffException);
  }

  @Override
  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff() {
    return (String) getPropertyImpl("strbezCoff");
  }

  public void setStrbezCoff(String strbezCoff) {
    setPropertyImpl("strbezCoff", strbezCoff);
  }

  @Override
  @Column(name = "STRBEZ_SPC_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStrbezSpcException() {
    return (String) getPropertyImpl("strbezSpcException");
  }

  public void setStrbezSpcException(String strbezSpcException) {
    setPropertyImpl("strbezSpcException", strbezSpcException);
  }

  @Override
  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezSpc() {
    return (String) getPropertyImpl("strbezSpc");
  }

  public void setStrbezSpc(String strbezSpc) {
    setPropertyImpl("strbezSpc", strbezSpc);
  }

  @Override
  @Column(name = "STREET_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStreetHashException() {
    return (String) getPropertyImpl("streetHashException");
  }

  public void setStreetHashException(String streetHashException) {
    setPropertyImpl("streetHashException", streetHashException);
  }

  /**
   * The exception column is named STRBEZ2L_ after its value column STRBEZ2L, not after the
   * property name streetName.
   */
  @Override
  @Column(name = "STRBEZ2L_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStreetNameException() {
    return (String) getPropertyImpl("streetNameException");
  }

  public void setStreetNameException(String streetNameException) {
    setPropertyImpl("streetNameException", streetNameException);
  }

  /**
   * At 60 characters, streetName is the widest of the value columns here.
   */
  @Override
  @Column(name = "STRBEZ2L", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetName() {
    return (String) getPropertyImpl("streetName");
  }

  public void setStreetName(String streetName) {
    setPropertyImpl("streetName", streetName);
  }

  @Override
  @Column(name = "STREET_NO_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStreetNoException() {
    return (String) getPropertyImpl("streetNoException");
  }

  public void setStreetNoException(String streetNoException) {
    setPropertyImpl("streetNoException", streetNoException);
  }

  @Override
  @Column(name = "STREET_TYPE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getStreetTypeUidException() {
    return (String) getPropertyImpl("streetTypeUidException");
  }

  public void setStreetTypeUidException(String streetTypeUidException) {
    setPropertyImpl("streetTypeUidException", streetTypeUidException);
  }
}
