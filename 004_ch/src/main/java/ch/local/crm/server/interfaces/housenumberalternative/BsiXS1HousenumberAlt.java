/*
 * Maps the stage 1 table of the alternative housenumber import. Each row is identified by load and
 * row number and carries the raw hauskey, the alternative hauskey and gebBezAlt. The load and row
 * keys are read back from the composite key. The index on LOAD_NR and HAUSKEY_ALT serves lookups
 * of alternative keys within one load.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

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
 * <h3>Pre-Import table BSI_X_S1_HOUSENUMBER_ALT</h3>
 * Stage 1 table of the alternative housenumber import, modeled as
 * BsiXS1HousenumberAlt.
 */
@Table(name = "BSI_X_S1_HOUSENUMBER_ALT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S1_HOUSENUMBER_ALTX1", columnNames = {"LOAD_NR", "HAUSKEY_ALT"}),
})
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS1HousenumberAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1HousenumberAlt {

  private static final long serialVersionUID = 1L;

  // The composite of LOAD_NR and LOAD_ROW_NR is the only writable path for both key columns.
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

  // Read-only view of LOAD_NR; it gives null until a composite key is set.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // read-only: the value is derived from the composite key
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {

  }

  // Read-only view of LOAD_ROW_NR; it gives null until a composite key is set.
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  // read-only: the value is derived from the composite key
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  // Length 25 matches GEB_BEZ_ALT in the bad table, so rejected values fit there unchanged.
  @Override
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  public String getGebBezAlt() {
    return (String) getPropertyImpl("gebBezAlt");
  }

  public void setGebBezAlt(String gebBezAlt) {
    setPropertyImpl("gebBezAlt", gebBezAlt);
  }

  // Together with LOAD_NR, this column forms the index declared on the class.
  @Override
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  public String getHauskeyAlt() {
    return (String) getPropertyImpl("hauskeyAlt");
  }

  public void setHauskeyAlt(String hauskeyAlt) {
    setPropertyImpl("hauskeyAlt", hauskeyAlt);
  }

  // The property name "hauskey" must stay equal to the constant of the same name in
  // BsiXS1HousenumberAlt_.
  @Override
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl("hauskey");
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey", hauskey);
  }

}
