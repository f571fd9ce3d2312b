/*
 * Persistence contract for the stage-2 table BSI_X_S2_HOUSENUMBER_ALT, implemented by
 * BsiXS2HousenumberAlt. As an IStage2Bean, it keeps the raw house keys next to the values derived
 * from them. Those are the two keys resolved through source mappings, the alternative name copied
 * to the target, and a hash computed in SQL from the stage-1 row. Every target annotation here
 * points at BsiXHousenumberAlternative.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
import ch.local.crm.shared.address.LcmHousenumberKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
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
 * The index on LOAD_NR with HOUSENUMBER_ALTERNATIVE_NR pairs each load with its resolved
 * alternative keys; the implementing entity repeats it.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_S2_HOUSENUMBER_ALTX1", columnNames = { "LOAD_NR", "HOUSENUMBER_ALTERNATIVE_NR" }),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_S2_HOUSENUMBER_ALT")
public interface IBsiXS2HousenumberAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {
  
  // Uses the same composite key columns as the stage-1 and bad-row contracts, so rows of the three
  // tables share one key shape.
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
  
  
  // Raw input to the source mapping on getKey; it has no target column of its own.
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskeyAlt();
  
  
  // Resolved from hauskeyAlt for system 141717 and object type 141718 and written to the target's
  // key column, with -2 configured as the default lookup value. It is the only mapping here
  // flagged isPrimaryKey.
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @InterfacesTarget(column = "key", isMandatory = false)
  @InterfacesSourceMapping(systemId = 141717L, objectTypeId = 141718L,
      extNoColumnNames = {"hauskeyAlt"},
      isPrimaryKey = true,
      defaultLookupValue = -2L
      )
  LcmHousenumberAlternativeKey getKey();
  
  
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();
  
  
  // Resolved the same way from hauskey for system 141498 and object type 141493, but not flagged
  // as primary key; the result goes to housenumberKey.
  @Column(name = "HOUSENUMBER_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @InterfacesTarget(column = "housenumberKey", isMandatory = false)
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L,
      extNoColumnNames = {"hauskey"},
      isPrimaryKey = false,
      defaultLookupValue = -2L
      )
  LcmHousenumberKey getHousenumberKey();
  
  
  // Copied unchanged to alternativeName, up to 25 characters.
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  @InterfacesTarget(column = "alternativeName", isMandatory = false)
  String getGebBezAlt();
  
  
  // Computed by the database as TO_CHAR of ORA_HASH over the stage-1 values concatenated through
  // alias s1, then written to housenumberAlternativeHash.
  @Column(name = "HOUSENUMBER_ALTERNATIVE_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.hauskeyAlt || s1.hauskey || s1.gebBezAlt))")
  @InterfacesTarget(column = "housenumberAlternativeHash", isMandatory = false)
  Long getHousenumberAlternativeHash();
  
}
