/*
 * Maps one row of BSI_X_S1_HOUSENUMBER to a JPA entity keyed by an InterfacesLoadRowKey over
 * LOAD_NR and LOAD_ROW_NR, carrying only the six house number value columns with no companion
 * columns. As in BsiXBadHousenumber, each value sits in the base class's property store under a
 * string name shared by its getter and setter. The load and row keys are derived from the
 * composite key.
 */
package ch.local.crm.server.interfaces.housenumber;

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
 * The index BSI_X_S1_HOUSENUMBERX1 covers LOAD_NR and then HAUSKEY, so queries filtering on load
 * and house key can use it. Reordering the column names changes which queries it serves.
 */
@Table(name = "BSI_X_S1_HOUSENUMBER")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_S1_HOUSENUMBERX1", columnNames = {"LOAD_NR", "HAUSKEY"})})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS1Housenumber extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1Housenumber {

  private static final long serialVersionUID = 1L;

  // Read-only view of LOAD_NR, which the composite key owns. It returns null until a key is set.
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // Discards its argument, so the load number changes only through setCompositeKey.
  private void setInterfacesLoadKey(InterfacesLoadKey key) {
  }

  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  private void setInterfacesRowKey(InterfacesRowKey key) {
  }

  // HAUSKEY holds at most 13 characters. The property name must match the one in setHauskey and
  // the hauskey constant in BsiXS1Housenumber_.
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHnrCoff() {
    return (String) getPropertyImpl("hnrCoff");
  }

  public void setHnrCoff(String hnrCoff) {
    setPropertyImpl("hnrCoff", hnrCoff);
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

  // HOUSENUMBER allows 10 characters, while HNR allows 4 and HNRA 6.
  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHousenumber() {
    return (String) getPropertyImpl("housenumber");
  }

  public void setHousenumber(String housenumber) {
    setPropertyImpl("housenumber", housenumber);
  }

  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrid() {
    return (String) getPropertyImpl("strid");
  }

  public void setStrid(String strid) {
    setPropertyImpl("strid", strid);
  }

  // The @Id spans both key columns, which is why the load and row key getters above are mapped
  // insertable and updatable false.
  @Id
  @Columns(columns = {@Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false)})
  @Override
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey value) {
    setPropertyImpl("compositeKey", value);
  }

}
