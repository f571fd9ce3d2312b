/*
 * Maps one row of BSI_X_S1_STREET as a JPA entity that, like BsiXBadStreet, is keyed by an
 * InterfacesLoadRowKey of load number and row number. It carries only the value columns, with the
 * same names and lengths as their counterparts in BsiXBadStreet, and none of the
 * underscore-suffixed ...Exception columns. All properties go through getPropertyImpl and
 * setPropertyImpl under the names listed in BsiXS1Street_, and the load key and row key are
 * derived from the composite key.
 */
package ch.local.crm.server.interfaces.street;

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
 * The index covers LOAD_NR and then STRID, so it can serve queries that filter on a load and a
 * street id together; both entities name BsiXStreet as their target table.
 */
@Table(name = "BSI_X_S1_STREET")
@DatabaseIndexes(
    indexes = {
      @DatabaseIndex(name = "BSI_X_S1_STREETX1", columnNames = { "LOAD_NR", "STRID" })
    }
)
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS1Street extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1Street {

  private static final long serialVersionUID = 1L;

  // The key columns are mapped here as the identifier and again below as read-only columns, so
  // only setCompositeKey writes them.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false) })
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
    // Returns null, rather than throwing, when no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // No-op: the load key always comes from the composite key.
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  // Also a no-op, for the same reason.
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  @Override
  @Column(name = "ONRP", length = 15, precision = 19, scale = 0, nullable = true)
  public String getOnrp() {
    return (String) getPropertyImpl("onrp");
  }

  public void setOnrp(String onrp) {
    setPropertyImpl("onrp", onrp);
  }

  // STRID is limited to 10 characters and is the second column of the index declared on the class.
  @Override
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  public String getStrId() {
    return (String) getPropertyImpl("strId");
  }

  public void setStrId(String strId) {
    setPropertyImpl("strId", strId);
  }

  @Override
  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrLokTyp() {
    return (String) getPropertyImpl("strLokTyp");
  }

  public void setStrLokTyp(String strLokTyp) {
    setPropertyImpl("strLokTyp", strLokTyp);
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
  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezSpc() {
    return (String) getPropertyImpl("strbezSpc");
  }

  public void setStrbezSpc(String strbezSpc) {
    setPropertyImpl("strbezSpc", strbezSpc);
  }

  // STRBEZ2L allows up to 60 characters, the widest value column of this entity.
  @Override
  @Column(name = "STRBEZ2L", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetName() {
    return (String) getPropertyImpl("streetName");
  }

  public void setStreetName(String streetName) {
    setPropertyImpl("streetName", streetName);
  }
}
