/*
 * Maps one row of the BSI_X_BAD_GEOLOCATION table as a JPA entity whose identity is an
 * InterfacesLoadRowKey spanning the LOAD_NR and LOAD_ROW_NR columns. Every property is kept in the
 * inherited property map. It is read with getPropertyImpl and written with setPropertyImpl under a
 * name that matches a constant in BsiXBadGeolocation_. The load and row keys are derived read-only
 * from the composite key, so setCompositeKey is the only way to change them. HAUSKEY and the three
 * coordinate columns, each up to 60 characters, are paired with a 250-character column ending in
 * an underscore whose property ends in Exception. COORD_HASH_ and HOUSENUMBER_NR_ exist only in
 * that longer form.
 */
package ch.local.crm.server.interfaces.geolocation;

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
 * Single-table inheritance keeps any subclass rows in this same table, and InterfacesTargetTable
 * names BsiXHousenumber as the target table.
 */
@Table(name = "BSI_X_BAD_GEOLOCATION")
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXBadGeolocation extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXBadGeolocation {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Repeats LOAD_NR with insertable and updatable false, so the column is written only via the
   * composite key; returns null rather than throwing when no composite key is set.
   */
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null);
  }

  /**
   * Discards its argument; the value always comes from the composite key.
   */
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    /* do not use this property directly */
  }

  /**
   * Same derivation as getInterfacesLoadKey, applied to LOAD_ROW_NR.
   */
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null);
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    /* do not use this property directly */
  }

  /**
   * The string key must match BsiXBadGeolocation_.coordHashException, and getter and setter must
   * use the same key, or a stored value would never be read back.
   */
  @Override
  @Column(name = "COORD_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getCoordHashException() {
    return (String) getPropertyImpl("coordHashException");
  }

  public void setCoordHashException(String coordHashException) {
    setPropertyImpl("coordHashException", coordHashException);
  }

  @Override
  @Column(name = "HAUSKEY_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHauskeyException() {
    return (String) getPropertyImpl("hauskeyException");
  }

  public void setHauskeyException(String hauskeyException) {
    setPropertyImpl("hauskeyException", hauskeyException);
  }

  /**
   * HAUSKEY holds at most 60 characters, while its HAUSKEY_ companion allows 250.
   */
  @Override
  @Column(name = "HAUSKEY", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

  @Override
  @Column(name = "HOCH_KOORD_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHochKoordException() {
    return (String) getPropertyImpl("hochKoordException");
  }

  public void setHochKoordException(String hochKoordException) {
    setPropertyImpl("hochKoordException", hochKoordException);
  }

  @Override
  @Column(name = "HOCH_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHochKoord() {
    return (String) getPropertyImpl("hochKoord");
  }

  public void setHochKoord(String hochKoord) {
    setPropertyImpl("hochKoord", hochKoord);
  }

  @Override
  @Column(name = "HOEHE_KOORD_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHoeheKoordException() {
    return (String) getPropertyImpl("hoeheKoordException");
  }

  public void setHoeheKoordException(String hoeheKoordException) {
    setPropertyImpl("hoeheKoordException", hoeheKoordException);
  }

  @Override
  @Column(name = "HOEHE_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHoeheKoord() {
    return (String) getPropertyImpl("hoeheKoord");
  }

  public void setHoeheKoord(String hoeheKoord) {
    setPropertyImpl("hoeheKoord", hoeheKoord);
  }

  @Override
  @Column(name = "HOUSENUMBER_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHousenumberNrException() {
    return (String) getPropertyImpl("housenumberNrException");
  }

  public void setHousenumberNrException(String housenumberNrException) {
    setPropertyImpl("housenumberNrException", housenumberNrException);
  }

  @Override
  @Column(name = "RECHTS_KOORD_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getRechtsKoordException() {
    return (String) getPropertyImpl("rechtsKoordException");
  }

  public void setRechtsKoordException(String rechtsKoordException) {
    setPropertyImpl("rechtsKoordException", rechtsKoordException);
  }

  @Override
  @Column(name = "RECHTS_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getRechtsKoord() {
    return (String) getPropertyImpl("rechtsKoord");
  }

  public void setRechtsKoord(String rechtsKoord) {
    setPropertyImpl("rechtsKoord", rechtsKoord);
  }

}
