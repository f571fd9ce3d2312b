/*
 * Persists the rows of the alternative housenumber import that land in the bad table, keyed by
 * load and row number. For most imported values it keeps a 250-character companion column with a
 * trailing underscore that holds the exception text for that value. All properties are read and
 * written through getPropertyImpl and setPropertyImpl under string names. These names have to
 * match the constants in BsiXBadHousenumberAlt_.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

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

@Table(name = "BSI_X_BAD_HOUSENUMBER_ALT")
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXBadHousenumberAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXBadHousenumberAlt {

  private static final long serialVersionUID = 1L;

  /**
   * LOAD_NR and LOAD_ROW_NR together form the identity; both columns are mandatory.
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

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Derived from the composite key and mapped with insertable and updatable set to false. The key
   * columns are therefore written only once, through the composite key. The getter returns null
   * while no composite key is set.
   */
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // read-only: the value is derived from the composite key
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {

  }

  /**
   * Same derivation as the load key, taking the row part of the composite key; it returns null
   * without a key.
   */
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  // read-only: the value is derived from the composite key
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  /**
   * Exception texts get length 250, ten times the 25 characters of GEB_BEZ_ALT itself, so long
   * messages fit beside short values.
   */
  @Override
  @Column(name = "GEB_BEZ_ALT_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getGebBezAltException() {
    return (String) getPropertyImpl("gebBezAltException");
  }

  public void setGebBezAltException(String gebBezAltException) {
    setPropertyImpl("gebBezAltException", gebBezAltException);
  }

  @Override
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  public String getGebBezAlt() {
    return (String) getPropertyImpl("gebBezAlt");
  }

  public void setGebBezAlt(String gebBezAlt) {
    setPropertyImpl("gebBezAlt", gebBezAlt);
  }

  @Override
  @Column(name = "HAUSKEY_ALT_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHauskeyAltException() {
    return (String) getPropertyImpl("hauskeyAltException");
  }

  public void setHauskeyAltException(String hauskeyAltException) {
    setPropertyImpl("hauskeyAltException", hauskeyAltException);
  }

  /**
   * Same length 13 as HAUSKEY_ALT in the stage 1 entity, so raw values copy over unchanged.
   */
  @Override
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  public String getHauskeyAlt() {
    return (String) getPropertyImpl("hauskeyAlt");
  }

  public void setHauskeyAlt(String hauskeyAlt) {
    setPropertyImpl("hauskeyAlt", hauskeyAlt);
  }

  @Override
  @Column(name = "HAUSKEY_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHauskeyException() {
    return (String) getPropertyImpl("hauskeyException");
  }

  public void setHauskeyException(String hauskeyException) {
    setPropertyImpl("hauskeyException", hauskeyException);
  }

  @Override
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

  /**
   * Only an exception column exists for the hash here; this entity has no value column for it.
   */
  @Override
  @Column(name = "HOUSENUMBER_ALTERNATIVE_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHousenumberAlternativeHashException() {
    return (String) getPropertyImpl("housenumberAlternativeHashException");
  }

  public void setHousenumberAlternativeHashException(String housenumberAlternativeHashException) {
    setPropertyImpl("housenumberAlternativeHashException", housenumberAlternativeHashException);
  }
  /**
   * The column HOUSENUMBER_NR_ is mapped to the property name housenumberKeyException.
   */
  @Override
  @Column(name = "HOUSENUMBER_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getHousenumberKeyException() {
    return (String) getPropertyImpl("housenumberKeyException");
  }

  public void setHousenumberKeyException(String housenumberKeyException) {
    setPropertyImpl("housenumberKeyException", housenumberKeyException);
  }
  /**
   * The column HOUSENUMBER_ALTERNATIVE_NR_ is mapped to the property keyException.
   */
  @Override
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  public String getKeyException() {
    return (String) getPropertyImpl("keyException");
  }

  public void setKeyException(String keyException) {
    setPropertyImpl("keyException", keyException);
  }

}
