/*
 * JPA entity for the rows of BSI_X_S2_HOUSENUMBER, implementing IBsiXS2Housenumber, whose target
 * table annotation names BsiXHousenumber. Every accessor reads or writes a named property through
 * getPropertyImpl or setPropertyImpl, using a constant from BsiXS2Housenumber_ as the name, so a
 * renamed property must change in both places. Rows are identified by an InterfacesLoadRowKey
 * whose two halves also appear as read-only load and row key properties. The source strings
 * hauskey, strid, hnr, hnra, hnrCoff and housenumber sit beside the looked-up key and streetKey
 * and the SQL-derived offical and housenumberHash.
 */
package ch.local.crm.server.interfaces.housenumber;

import ch.local.crm.shared.address.LcmHousenumberKey;
import ch.local.crm.shared.address.LcmStreetKey;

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
 * Table name, the index on LOAD_NR plus HOUSENUMBER_NR, the inheritance strategy and the target
 * table repeat the declarations of IBsiXS2Housenumber.
 */
@Entity
@Table(name = "BSI_X_S2_HOUSENUMBER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S2_HOUSENUMBERX1", columnNames = {"LOAD_NR", "HOUSENUMBER_NR"}),
})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class BsiXS2Housenumber extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2Housenumber {
  private static final long serialVersionUID = 1L;

  // LOAD_NR and LOAD_ROW_NR are written only through this key, because the two getters below map
  // the same columns as neither insertable nor updatable.
  @Override
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl(BsiXS2Housenumber_.compositeKey);
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl(BsiXS2Housenumber_.compositeKey, compositeKey);
  }

  // Yields null instead of throwing while no composite key is set.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null);
  }

  // Ignores its argument, so the load key changes only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
  }

  // Same null handling as getInterfacesLoadKey, for the row half of the key.
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return (getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null);
  }

  // Ignores its argument, so the row key changes only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
  }

  // Source value from which the source mapping on getKey looks up the key; the column allows at
  // most 13 characters.
  @Override
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  public String getHauskey() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.hauskey);
  }

  public void setHauskey(String hauskey) {
    setPropertyImpl(BsiXS2Housenumber_.hauskey, hauskey);
  }

  @Override
  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getHnrCoff() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.hnrCoff);
  }

  public void setHnrCoff(String hnrCoff) {
    setPropertyImpl(BsiXS2Housenumber_.hnrCoff, hnrCoff);
  }

  @Override
  @Column(name = "HNRA", length = 6, precision = 19, scale = 0, nullable = true)
  public String getHnra() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.hnra);
  }

  public void setHnra(String hnra) {
    setPropertyImpl(BsiXS2Housenumber_.hnra, hnra);
  }

  @Override
  @Column(name = "HNR", length = 4, precision = 19, scale = 0, nullable = true)
  public String getHnr() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.hnr);
  }

  public void setHnr(String hnr) {
    setPropertyImpl(BsiXS2Housenumber_.hnr, hnr);
  }

  // Filled by the internal statement, which joins hauskey, hnr, hnra and hnrCoff with || in that
  // order, hashes the result with ORA_HASH and converts it with TO_CHAR; for example hauskey 'K1',
  // hnr '12', hnra null and hnrCoff 'J' hash the string K112J, since Oracle's || treats a null
  // part as empty.
  @Override
  @InterfacesTarget(column = "housenumberHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.hauskey || s1.hnr || s1.hnra || s1.hnrCoff))")
  @Column(name = "HOUSENUMBER_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  public Long getHousenumberHash() {
    return (Long) getPropertyImpl(BsiXS2Housenumber_.housenumberHash);
  }

  public void setHousenumberHash(Long housenumberHash) {
    setPropertyImpl(BsiXS2Housenumber_.housenumberHash, housenumberHash);
  }

  // The only source string that has its own target column; it is declared not mandatory for the
  // target.
  @Override
  @InterfacesTarget(column = "housenumber", isMandatory = false)
  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  public String getHousenumber() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.housenumber);
  }

  public void setHousenumber(String housenumber) {
    setPropertyImpl(BsiXS2Housenumber_.housenumber, housenumber);
  }

  // Looked up from the hauskey column and flagged as primary key in the source mapping; unlike the
  // source strings, HOUSENUMBER_NR is not nullable, so every stored row needs a key.
  @Override
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = { "hauskey" }, isPrimaryKey = true, defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "HOUSENUMBER_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmHousenumberKey getKey() {
    return (LcmHousenumberKey) getPropertyImpl(BsiXS2Housenumber_.key);
  }

  public void setKey(LcmHousenumberKey key) {
    setPropertyImpl(BsiXS2Housenumber_.key, key);
  }

  // Set by the internal CASE statement to 1 when hnrCoff equals 'J' and 0 otherwise, so a null
  // hnrCoff and an 'N' both give 0.
  @Override
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.hnrCoff = 'J' then 1     else 0  end ")
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  public Boolean getOffical() {
    return (Boolean) getPropertyImpl(BsiXS2Housenumber_.offical);
  }

  public void setOffical(Boolean offical) {
    setPropertyImpl(BsiXS2Housenumber_.offical, offical);
  }

  // Looked up from the strid column and not flagged as primary key; STREET_NR is not nullable
  // either.
  @Override
  @InterfacesSourceMapping(systemId = 141370L, objectTypeId = 141356L, extNoColumnNames = { "strid" }, isPrimaryKey = false, defaultLookupValue = -2L)
  @InterfacesTarget(column = "streetKey", isMandatory = false)
  @Column(name = "STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmStreetKey getStreetKey() {
    return (LcmStreetKey) getPropertyImpl(BsiXS2Housenumber_.streetKey);
  }

  public void setStreetKey(LcmStreetKey streetKey) {
    setPropertyImpl(BsiXS2Housenumber_.streetKey, streetKey);
  }

  // Source value for the streetKey lookup, at most 15 characters.
  @Override
  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  public String getStrid() {
    return (String) getPropertyImpl(BsiXS2Housenumber_.strid);
  }

  public void setStrid(String strid) {
    setPropertyImpl(BsiXS2Housenumber_.strid, strid);
  }
}
