/*
 * JPA entity for the stage-2 table BSI_X_S2_HOUSENUMBER_ALT, with one row per load row, identified
 * by the load number plus the load row number. Each value lives in the superclass's property store
 * and is read and written through getPropertyImpl and setPropertyImpl, under names equal to the
 * constants in BsiXS2HousenumberAlt_. The load and row keys are derived from the composite key
 * rather than stored. The Interfaces annotations say how each value reaches
 * BsiXHousenumberAlternative: the alternative name is copied, both keys are resolved from raw
 * house keys through source mappings, and the hash comes from a SQL statement.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

import ch.local.crm.shared.address.LcmHousenumberAlternativeKey;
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
 * The table, index and column annotations repeat those on IBsiXS2HousenumberAlt, so keep the two
 * in step. The index covers LOAD_NR with HOUSENUMBER_ALTERNATIVE_NR.
 */
@Table(name="BSI_X_S2_HOUSENUMBER_ALT")
@DatabaseIndexes(indexes = {
@DatabaseIndex(name = "BSI_X_S2_HOUSENUMBER_ALTX1",columnNames = {"LOAD_NR","HOUSENUMBER_ALTERNATIVE_NR"}),
})
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@Entity()
public class BsiXS2HousenumberAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2HousenumberAlt {
  
  private static final long serialVersionUID = 1L;
  
  // Both key columns are mandatory, and LOAD_NR and LOAD_ROW_NR are written only through this key,
  // because the separate getters below map them as neither insertable nor updatable.
  @Id
  @Override
  @Columns(columns = {
    @Column(name = "LOAD_NR",nullable = false),
    @Column(name = "LOAD_ROW_NR",nullable = false),
  })
  public InterfacesLoadRowKey getCompositeKey() {
    // The cast throws ClassCastException if anything other than an InterfacesLoadRowKey was stored
    // under "compositeKey".
    return (InterfacesLoadRowKey)getPropertyImpl("compositeKey");
  }
  
  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }
  
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesLoadKey getInterfacesLoadKey() {
    // Returns null instead of failing while no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }
  
  // Discards its argument: the load key always comes from the composite key, so calling this
  // changes nothing.
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }
  
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }
  
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }
  
  // GEB_BEZ_ALT holds up to 25 characters, accepts null, and is copied into the target's
  // alternativeName column.
  @InterfacesTarget(column = "alternativeName", isMandatory = false)
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  @Override
  public String getGebBezAlt() {
    return (String)getPropertyImpl("gebBezAlt");
  }
  
  public void setGebBezAlt(String gebBezAlt) {
    setPropertyImpl("gebBezAlt",gebBezAlt);
  }
  
  // Carries no InterfacesTarget, so it is not copied itself; it is the external number from which
  // getKey is resolved.
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHauskeyAlt() {
    return (String)getPropertyImpl("hauskeyAlt");
  }
  
  public void setHauskeyAlt(String hauskeyAlt) {
    setPropertyImpl("hauskeyAlt",hauskeyAlt);
  }
  
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  @Override
  public String getHauskey() {
    return (String)getPropertyImpl("hauskey");
  }
  
  public void setHauskey(String hauskey) {
    setPropertyImpl("hauskey",hauskey);
  }
  
  // Filled by the database rather than from source data: ORA_HASH runs over hauskeyAlt, hauskey
  // and gebBezAlt concatenated, read through the alias s1, and TO_CHAR turns the result into text.
  @InterfacesTarget(column = "housenumberAlternativeHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.hauskeyAlt || s1.hauskey || s1.gebBezAlt))")
  @Column(name = "HOUSENUMBER_ALTERNATIVE_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public Long getHousenumberAlternativeHash() {
    return (Long)getPropertyImpl("housenumberAlternativeHash");
  }
  
  public void setHousenumberAlternativeHash(Long housenumberAlternativeHash) {
    setPropertyImpl("housenumberAlternativeHash",housenumberAlternativeHash);
  }
  
  // Resolved by looking up hauskey under the given system and object type, with -2 configured as
  // the default lookup value. The column is not nullable, and this mapping is not flagged as
  // primary key.
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = { "hauskey" }, isPrimaryKey = false, defaultLookupValue = -2L)
  @InterfacesTarget(column = "housenumberKey", isMandatory = false)
  @Column(name = "HOUSENUMBER_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public LcmHousenumberKey getHousenumberKey() {
    return (LcmHousenumberKey)getPropertyImpl("housenumberKey");
  }
  
  public void setHousenumberKey(LcmHousenumberKey housenumberKey) {
    setPropertyImpl("housenumberKey", housenumberKey);
  }
  
  // Resolved from hauskeyAlt; it is the only mapping in this entity flagged isPrimaryKey.
  @InterfacesSourceMapping(systemId = 141717L, objectTypeId = 141718L, extNoColumnNames = { "hauskeyAlt" }, isPrimaryKey = true, defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public LcmHousenumberAlternativeKey getKey() {
    return (LcmHousenumberAlternativeKey)getPropertyImpl("key");
  }
  
  public void setKey(LcmHousenumberAlternativeKey key) {
    setPropertyImpl("key", key);
  }
  
}
