/*
 * Maps BSI_X_S1_STREET_ALT with the same composite-key scheme as BsiXBadStreetAlt. The identifier
 * spans LOAD_NR and LOAD_ROW_NR, the two key parts are exposed read-only, and each value property
 * is kept under a string name in the base class's property store. It carries only the plain
 * columns STRID_ALT, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC and STRBEZA2L, with the same
 * lengths as their counterparts in BsiXBadStreetAlt, and none of the underscore columns.
 */
package ch.local.crm.server.interfaces.streetalternative;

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
 * Declares index BSI_X_S1_STREET_ALTX1 over LOAD_NR then STRID_ALT, which serves lookups of a
 * STRID_ALT within one load; because LOAD_NR comes first, filters on LOAD_NR alone can use it too.
 */
@Table(name="BSI_X_S1_STREET_ALT")
@DatabaseIndexes(
        indexes = {
                @DatabaseIndex(name = "BSI_X_S1_STREET_ALTX1", columnNames = {
                               "LOAD_NR",
                               "STRID_ALT"}) })
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity

public class BsiXS1StreetAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1StreetAlt{
  private static final long serialVersionUID = 1;

  // Sole writable mapping of LOAD_NR and LOAD_ROW_NR; both parts are declared not null.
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
  // Read-only copy of LOAD_NR derived from the key, null while no key is set. Setting insertable
  // and updatable to false avoids a second writable mapping of the column.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
   return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }
  // Drops its argument, so the load and row parts change only through setCompositeKey.
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
   return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  // Limited to 10 characters, like STRID below; STR_LOK_TYP, STRBEZ_COFF and STRBEZ_SPC take 1 and
  // STRBEZA2L takes 60. Precision and scale do not apply to these String columns.
  @Override
  @Column(name = "STRID_ALT", length=10, precision=19, scale=0, nullable = true)
  public String getStrIdAlt() {
   return (String) getPropertyImpl("strIdAlt");
  }

  public void setStrIdAlt(String strIdAlt) {
   // The key string must match the getter and BsiXS1StreetAlt_.strIdAlt, or the value lands under
   // a name nothing reads.
   setPropertyImpl("strIdAlt",strIdAlt);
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
  @Column(name = "STR_LOK_TYP", length=1, precision=19, scale=0, nullable = true)
  public String getStrLokTyp() {
   return (String) getPropertyImpl("strLokTyp");
  }

  public void setStrLokTyp(String strLokTyp) {
   setPropertyImpl("strLokTyp",strLokTyp);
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
  @Column(name = "STRBEZ_SPC", length=1, precision=19, scale=0, nullable = true)
  public String getStrbezSpc() {
   return (String) getPropertyImpl("strbezSpc");
  }

  public void setStrbezSpc(String strbezSpc) {
   setPropertyImpl("strbezSpc",strbezSpc);
  }

  @Override
  @Column(name = "STRBEZA2L", length=60, precision=19, scale=0, nullable = true)
  public String getStreetName() {
   return (String) getPropertyImpl("streetName");
  }

  public void setStreetName(String streetName) {
   setPropertyImpl("streetName",streetName);
  }

}
