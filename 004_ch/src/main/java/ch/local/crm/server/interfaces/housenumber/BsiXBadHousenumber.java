/*
 * Maps one row of BSI_X_BAD_HOUSENUMBER to a JPA entity whose identity is an InterfacesLoadRowKey
 * built from LOAD_NR and LOAD_ROW_NR. Every value is kept in the base class's property store under
 * a string name through getPropertyImpl and setPropertyImpl, so each getter and its setter must
 * use the same name. Each of the six value columns has a companion column of up to 250 characters
 * whose name ends in an underscore and whose property name ends in Exception. Four further such
 * columns have no value column beside them. The load and row keys are not stored on their own but
 * are read back out of the composite key.
 */
package ch.local.crm.server.interfaces.housenumber;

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

@Table(name = "BSI_X_BAD_HOUSENUMBER")
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXBadHousenumber extends
    AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements
    IBsiXBadHousenumber {

  private static final long serialVersionUID = 1L;

  /**
   * The composite key also maps LOAD_NR, so this mapping is read-only. It returns null rather than
   * throwing when no composite key has been set yet.
   */
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  /**
   * Any value passed in is dropped, so the load number can only change through setCompositeKey.
   */
  private void setInterfacesLoadKey(InterfacesLoadKey key) {
  }

  /**
   * Same pattern as the load key, over LOAD_ROW_NR: null while the composite key is unset, and
   * never written through this property.
   */
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  private void setInterfacesRowKey(InterfacesRowKey key) {
  }

  /**
   * Companion of HAUSKEY, which allows up to 250 characters in HAUSKEY_ against 13 for the value
   * itself.
   */
  @Column(name = "HAUSKEY_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHauskeyException() {
    // This string must equal the one in setHauskeyException and the hauskeyException constant in
    // BsiXBadHousenumber_. If they differ, the setter writes a value the getter never reads.
    return (String) getPropertyImpl("hauskeyException");
  }

  public void setHauskeyException(String hauskeyException) {
    setPropertyImpl("hauskeyException", hauskeyException);
  }

  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

  @Column(name = "HNR_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnrCoffException() {
    return (String) getPropertyImpl("hnrCoffException");
  }

  public void setHnrCoffException(String hnrCoffException) {
    setPropertyImpl("hnrCoffException", hnrCoffException);
  }

  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnrCoff() {
    return (String) getPropertyImpl("hnrCoff");
  }

  public void setHnrCoff(String hnrCoff) {
    setPropertyImpl("hnrCoff", hnrCoff);
  }

  @Column(name = "HNR_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnrException() {
    return (String) getPropertyImpl("hnrException");
  }

  public void setHnrException(String hnrException) {
    setPropertyImpl("hnrException", hnrException);
  }

  @Column(name = "HNRA_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnraException() {
    return (String) getPropertyImpl("hnraException");
  }

  public void setHnraException(String hnraException) {
    setPropertyImpl("hnraException", hnraException);
  }

  @Column(name = "HNRA", length = 6, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnra() {
    return (String) getPropertyImpl("hnra");
  }

  public void setHnra(String hnra) {
    setPropertyImpl("hnra", hnra);
  }

  @Column(name = "HNR", length = 4, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnr() {
    return (String) getPropertyImpl("hnr");
  }

  public void setHnr(String hnr) {
    setPropertyImpl("hnr", hnr);
  }

  @Column(name = "HOUSENUMBER_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHousenumberException() {
    return (String) getPropertyImpl("housenumberException");
  }

  public void setHousenumberException(String housenumberException) {
    setPropertyImpl("housenumberException", housenumberException);
  }

  @Column(name = "HOUSENUMBER_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHousenumberHashException() {
    return (String) getPropertyImpl("housenumberHashException");
  }

  public void setHousenumberHashException(String housenumberHashException) {
    setPropertyImpl("housenumberHashException", housenumberHashException);
  }

  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHousenumber() {
    return (String) getPropertyImpl("housenumber");
  }

  public void setHousenumber(String housenumber) {
    setPropertyImpl("housenumber", housenumber);
  }

  /**
   * Held in the column HOUSENUMBER_NR_ although the property is named keyException. Column-based
   * SQL and property-based queries therefore use different names for it.
   */
  @Column(name = "HOUSENUMBER_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getKeyException() {
    return (String) getPropertyImpl("keyException");
  }

  public void setKeyException(String keyException) {
    setPropertyImpl("keyException", keyException);
  }

  /**
   * OFFICAL_ has no matching value column in this entity. Its spelling has to stay as it is to
   * match both the column and the officalException constant.
   */
  @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getOfficalException() {
    return (String) getPropertyImpl("officalException");
  }

  public void setOfficalException(String officalException) {
    setPropertyImpl("officalException", officalException);
  }

  /**
   * Stored in the column STREET_NR_ under the property name streetKeyException.
   */
  @Column(name = "STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStreetKeyException() {
    return (String) getPropertyImpl("streetKeyException");
  }

  public void setStreetKeyException(String streetKeyException) {
    setPropertyImpl("streetKeyException", streetKeyException);
  }

  @Column(name = "STRID_", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStridException() {
    return (String) getPropertyImpl("stridException");
  }

  public void setStridException(String stridException) {
    setPropertyImpl("stridException", stridException);
  }

  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrid() {
    return (String) getPropertyImpl("strid");
  }

  public void setStrid(String strid) {
    setPropertyImpl("strid", strid);
  }

  /**
   * LOAD_NR and LOAD_ROW_NR are written only through this key, because the separate load and row
   * key mappings are insertable and updatable false. For example, a key holding load L and row R
   * makes getInterfacesLoadKey return L and getInterfacesRowKey return R.
   */
  @Id
  @Columns(columns = {@Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false)})
  @Override
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey value) {
    // Replacing the key also changes what getInterfacesLoadKey and getInterfacesRowKey return,
    // since both read from it.
    setPropertyImpl("compositeKey", value);
  }

}
