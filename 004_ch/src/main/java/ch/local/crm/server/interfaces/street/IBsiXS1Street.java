/*
 * Declares the JPA mapping for the stage-1 street table BSI_X_S1_STREET, which holds raw source
 * rows per load. It has the load and row key and six nullable String columns. These same columns
 * are what BsiXS2Street reads under the alias s1 in its internal statements and names in its
 * source mappings (strId, strbezSpc, strLokTyp). The MetaEntity annotation uses the same
 * superclass, JPA wrapper and binds classes as the bad-row interface.
 */
package ch.local.crm.server.interfaces.street;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * Index on LOAD_NR and STRID, the raw external number that stage 2 resolves into the street key.
 */
@Table(name = "BSI_X_S1_STREET")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = {"LOAD_NR", "STRID"}, name = "BSI_X_S1_STREETX1")
})
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
    )

public interface IBsiXS1Street extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {

  // Shares the LOAD_NR and LOAD_ROW_NR key with the stage-2 and bad tables.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
      })
  InterfacesLoadRowKey getCompositeKey();

  // Read-only views of the key columns, so only the composite key writes them.
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  // The column lengths (10, 15 and 60 characters, and 1 for each flag) match the same-named
  // columns in the stage-2 and bad tables.
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  String getStrId();

  @Column(name = "ONRP", length = 15, precision = 19, scale = 0, nullable = true)
  String getOnrp();

  @Column(name = "STRBEZ2L", length = 60, precision = 19, scale = 0, nullable = true)
  String getStreetName();

  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrLokTyp();

  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezSpc();

  // A value of 'J' here becomes offical = 1 in stage 2, and anything else becomes 0.
  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezCoff();

}
