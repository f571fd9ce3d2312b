/*
 * Maps rows of BSI_X_S2_GEOLOCATION as a JPA entity keyed by an InterfacesLoadRowKey over LOAD_NR
 * and LOAD_ROW_NR, with the load and row keys derived read-only from it. Beyond HAUSKEY and the
 * three coordinates, it holds a non-nullable housenumber key and a coordinate hash. Interfaces
 * annotations tie its properties to columns of the BsiXHousenumber target table: rechtsKoord to
 * coordX, hochKoord to coordY, hoeheKoord to coordH, housenumberNr to key and coordHash to
 * coordHash. The housenumber key is mapped from the hauskey column through a source mapping, and
 * the hash comes from an SQL expression over the s1 coordinates.
 */
package ch.local.crm.server.interfaces.geolocation;

import ch.local.crm.shared.address.LcmHousenumberKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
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
 * Indexes LOAD_NR followed by HOUSENUMBER_NR, the column filled through the source mapping.
 */
@Table(name = "BSI_X_S2_GEOLOCATION")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_S2_GEOLOCATIONX1", columnNames = { "LOAD_NR", "HOUSENUMBER_NR" })
})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS2Geolocation extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2Geolocation {

  private static final long serialVersionUID = 1L;

  // Null until setCompositeKey runs; the two key columns are written only through it.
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

  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null);
  }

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

  // The internal statement joins the s1 coordinates with commas and hashes them with Oracle's
  // ORA_HASH, formatted by TO_CHAR. Coordinates 1, 2 and 3 give the text 1,2,3 to hash, so rows
  // with identical coordinate strings share a hash. Because Oracle's || treats NULL as empty, a
  // missing coordinate leaves just its comma, as in ,2,3.
  @Override
  @InterfacesTarget(column = "coordHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.rechtsKoord || ',' || s1.hochKoord || ',' || s1.hoeheKoord )) ")
  @Column(name = "COORD_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  public Long getCoordHash() {
    return (Long) getPropertyImpl("coordHash");
  }

  public void setCoordHash(Long coordHash) {
    setPropertyImpl("coordHash", coordHash);
  }

  @Override
  @Column(name = "HAUSKEY", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

  @Override
  @InterfacesTarget(column = "coordY", isMandatory = false)
  @Column(name = "HOCH_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHochKoord() {
    return (String) getPropertyImpl("hochKoord");
  }

  public void setHochKoord(String hochKoord) {
    setPropertyImpl("hochKoord", hochKoord);
  }

  @Override
  @InterfacesTarget(column = "coordH", isMandatory = false)
  @Column(name = "HOEHE_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getHoeheKoord() {
    return (String) getPropertyImpl("hoeheKoord");
  }

  public void setHoeheKoord(String hoeheKoord) {
    setPropertyImpl("hoeheKoord", hoeheKoord);
  }

  // extNoColumnNames names hauskey as the source column of the lookup, and isPrimaryKey marks this
  // property as the key. It is the only value column here declared non-nullable, and
  // defaultLookupValue supplies the default used by the lookup.
  @Override
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = "hauskey", defaultLookupValue = -2L, isPrimaryKey = true)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "HOUSENUMBER_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmHousenumberKey getHousenumberNr() {
    return (LcmHousenumberKey) getPropertyImpl("housenumberNr");
  }

  public void setHousenumberNr(LcmHousenumberKey housenumberNr) {
    setPropertyImpl("housenumberNr", housenumberNr);
  }

  @Override
  @InterfacesTarget(column = "coordX", isMandatory = false)
  @Column(name = "RECHTS_KOORD", length = 60, precision = 19, scale = 0, nullable = true)
  public String getRechtsKoord() {
    return (String) getPropertyImpl("rechtsKoord");
  }

  public void setRechtsKoord(String rechtsKoord) {
    setPropertyImpl("rechtsKoord", rechtsKoord);
  }

}
