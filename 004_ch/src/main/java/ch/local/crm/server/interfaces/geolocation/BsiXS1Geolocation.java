/*
 * Maps rows of BSI_X_S1_GEOLOCATION as a JPA entity keyed, like BsiXBadGeolocation, by an
 * InterfacesLoadRowKey over LOAD_NR and LOAD_ROW_NR, with the load and row keys derived read-only
 * from that composite key. It carries a HAUSKEY value and three coordinate strings, all nullable
 * and limited to 60 characters. These are stored in the inherited property map under names listed
 * in BsiXS1Geolocation_. The names rechtsKoord, hochKoord and hoeheKoord also appear, prefixed
 * with s1., in the hash expression on BsiXS2Geolocation.getCoordHash, so renaming them must be
 * mirrored there.
 */
package ch.local.crm.server.interfaces.geolocation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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
 * The index covers LOAD_NR followed by HAUSKEY, so it suits filters that fix the load number and
 * then HAUSKEY.
 */
@Table(name = "BSI_X_S1_GEOLOCATION")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_S1_GEOLOCATIONX1", columnNames = { "LOAD_NR", "HAUSKEY" })
})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS1Geolocation extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1Geolocation {

  private static final long serialVersionUID = 1L;

  // Null until setCompositeKey is called; LOAD_NR and LOAD_ROW_NR are written only through this
  // property.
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

  // Returns null instead of throwing when no composite key is set.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null);
  }

  // Discards its argument; the load key always comes from the composite key.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    /* do not use this property directly */
  }

  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null);
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    /* do not use this property directly */
  }

  // Unlike BsiXBadGeolocation, this entity has no 250-character Exception companion columns.
  @Override
  @Column(name = "HAUSKEY", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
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
  @Column(name = "HOEHE_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHoeheKoord() {
    return (String) getPropertyImpl("hoeheKoord");
  }

  public void setHoeheKoord(String hoeheKoord) {
    setPropertyImpl("hoeheKoord", hoeheKoord);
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
