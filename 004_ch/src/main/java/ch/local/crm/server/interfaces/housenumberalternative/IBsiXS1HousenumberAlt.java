/*
 * Persistence contract for the stage-1 table BSI_X_S1_HOUSENUMBER_ALT, an IStage1Bean that holds
 * the raw source values of one load row as text. It carries no resolved keys and no hash; those
 * belong to the stage-2 contract, whose hash statement reads hauskeyAlt, hauskey and gebBezAlt
 * from this stage.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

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
 * MetaEntity names the same superclass, JPA wrapper and binds class as the other stage contracts.
 * The index on LOAD_NR with HAUSKEY_ALT serves lookups of alternative house keys within one load.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_S1_HOUSENUMBER_ALTX1", columnNames = { "LOAD_NR", "HAUSKEY_ALT" }),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_S1_HOUSENUMBER_ALT")
public interface IBsiXS1HousenumberAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {
  
  // The composite of LOAD_NR and LOAD_ROW_NR is mandatory; the two single-key getters below map
  // the same columns read-only, so those columns are written only through this key.
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR",nullable = false),
      @Column(name = "LOAD_ROW_NR",nullable = false),
    })
  InterfacesLoadRowKey getCompositeKey();
  
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();
  
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();
  
  // These length limits, 13 for both house keys and 25 for the name, match the stage-2 and bad-row
  // contracts.
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskeyAlt();
  
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();
  
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  String getGebBezAlt();
  
}
