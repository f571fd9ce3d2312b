/*
 * JPA entity for the stage-2 street table BSI_X_S2_STREET, whose rows are identified by load
 * number plus row number within that load. Every property is read and written through
 * getPropertyImpl/setPropertyImpl, keyed by the name constants in BsiXS2Street_. The interfaces
 * annotations describe how each property reaches the target BsiXStreet. Some values are resolved
 * from raw source columns through source mappings, and cityKey, offical and streetHash come from
 * SQL statements over the stage-1 row (alias s1). The load and row keys are only views onto the
 * composite key, so the composite key is the one value that must be set to identify a row.
 */
package ch.local.crm.server.interfaces.street;

import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
 * Index on LOAD_NR and STREET_NR, so queries can find a resolved street number within a single
 * load.
 */
@Table(name = "BSI_X_S2_STREET")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = {"LOAD_NR", "STREET_NR"}, name = "BSI_X_S2_STREETX1")
})
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity

public class BsiXS2Street extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2Street {

  private static final long serialVersionUID = 1L;

  // The composite key owns the LOAD_NR and LOAD_ROW_NR columns. The single-key getters below map
  // the same columns again, but read-only.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
      })
public InterfacesLoadRowKey getCompositeKey() {
    // The cast holds because setCompositeKey is the only writer shown for this property name, and
    // it only accepts an InterfacesLoadRowKey.
    return (InterfacesLoadRowKey) getPropertyImpl(BsiXS2Street_.compositeKey);
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl(BsiXS2Street_.compositeKey, compositeKey);
  }

  // Derived from the composite key, and null while no composite key is set. Marking the column
  // non-insertable and non-updatable leaves LOAD_NR with a single writable mapping, the composite
  // key.
  @Override
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // Private setter that discards its argument, so the read-only property still has a setter. The
  // load key changes only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    // ignore
  }

  // Same scheme as the load key: the value is read from the composite key, null without one, and
  // LOAD_ROW_NR is not written through this mapping.
  @Override
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    // ignore
  }

  // Filled by the interfaces framework from the internal statement, which takes the BsiXCity key
  // whose X_ONRP_NO equals the stage-1 onrp. When no city matches, the subquery yields null, which
  // both the non-mandatory target and the nullable column accept.
  @Override
  @InterfacesTarget(column = "cityKey", isMandatory = false)
  @InterfacesInternal(statement = "(SELECT key FROM BsiXCity WHERE X_ONRP_NO=s1.onrp)")
  @Column(name = "CITY_NR", length = 250, precision = 19, scale = 0, nullable = true)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiXS2Street_.cityKey);
  }

  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiXS2Street_.cityKey, cityKey);
  }

  // The street key is resolved from the raw strId through the source mapping, which marks it as
  // the mapping's primary key. Unlike cityKey, its column STREET_NR does not accept null.
  @Override
  @InterfacesSourceMapping(systemId = 141370L, objectTypeId = 141356L, extNoColumnNames = "strId", isPrimaryKey = true, defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmStreetKey getKey() {
    return (LcmStreetKey) getPropertyImpl(BsiXS2Street_.key);
  }

  public void setKey(LcmStreetKey key) {
    setPropertyImpl(BsiXS2Street_.key, key);
  }

  // Resolved from the one-character strbezSpc source value through its own source mapping.
  // LANGUAGE_UID is not nullable.
  @Override
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = "strbezSpc", isPrimaryKey = false, defaultLookupValue = -2L)
  @InterfacesTarget(column = "languageUid", isMandatory = false)
  @Column(name = "LANGUAGE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiXS2Street_.languageUid);
  }

  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiXS2Street_.languageUid, languageUid);
  }

  // Computed in SQL: a strbezCoff of 'J' gives 1, and any other value gives 0, including 'N' or
  // null (null = 'J' is not true, so the ELSE branch applies).
  @Override
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.strbezCoff = 'J' then 1     else 0  end ")
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  public Boolean getOffical() {
    return (Boolean) getPropertyImpl(BsiXS2Street_.offical);
  }

  public void setOffical(Boolean offical) {
    setPropertyImpl(BsiXS2Street_.offical, offical);
  }

  // The raw source value read as s1.onrp by the cityKey lookup and the hash statement. Its length
  // of 15 matches the stage-1 column.
  @Override
  @Column(name = "ONRP", length = 15, precision = 19, scale = 0, nullable = true)
  public String getOnrp() {
    return (String) getPropertyImpl(BsiXS2Street_.onrp);
  }

  public void setOnrp(String onrp) {
    setPropertyImpl(BsiXS2Street_.onrp, onrp);
  }

  // The raw external number that the key source mapping resolves. Length 10, as in stage 1.
  @Override
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  public String getStrId() {
    return (String) getPropertyImpl(BsiXS2Street_.strId);
  }

  public void setStrId(String strId) {
    setPropertyImpl(BsiXS2Street_.strId, strId);
  }

  // The raw one-character value behind streetTypeUid and part of the hash input.
  @Override
  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrLokTyp() {
    return (String) getPropertyImpl(BsiXS2Street_.strLokTyp);
  }

  public void setStrLokTyp(String strLokTyp) {
    setPropertyImpl(BsiXS2Street_.strLokTyp, strLokTyp);
  }

  // The raw flag that decides offical ('J' gives 1).
  @Override
  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff() {
    return (String) getPropertyImpl(BsiXS2Street_.strbezCoff);
  }

  public void setStrbezCoff(String strbezCoff) {
    setPropertyImpl(BsiXS2Street_.strbezCoff, strbezCoff);
  }

  @Override
  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezSpc() {
    return (String) getPropertyImpl(BsiXS2Street_.strbezSpc);
  }

  public void setStrbezSpc(String strbezSpc) {
    setPropertyImpl(BsiXS2Street_.strbezSpc, strbezSpc);
  }

  // The hash is computed by Oracle's ORA_HASH over the concatenation of six raw fields and
  // converted with TO_CHAR. A change to any of onrp, strId, strLokTyp, strbezCoff, strbezSpc or
  // streetName changes the hashed input. Oracle's || treats a null operand as an empty string, so
  // null fields add nothing to it.
  @Override
  @InterfacesTarget(column = "streetHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.onrp || s1.strId || s1.strLokTyp || s1.strbezCoff|| s1.strbezSpc|| s1.streetName))")
  @Column(name = "STREET_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  public Long getStreetHash() {
    return (Long) getPropertyImpl(BsiXS2Street_.streetHash);
  }

  public void setStreetHash(Long streetHash) {
    setPropertyImpl(BsiXS2Street_.streetHash, streetHash);
  }

  // Stored in column STRBEZ2L and handed to the target streetName as is, with no mapping or
  // statement.
  @Override
  @InterfacesTarget(column = "streetName", isMandatory = false)
  @Column(name = "STRBEZ2L", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetName() {
    return (String) getPropertyImpl(BsiXS2Street_.streetName);
  }

  public void setStreetName(String streetName) {
    setPropertyImpl(BsiXS2Street_.streetName, streetName);
  }

  // Has a target column but no source mapping or internal statement here, so it carries whatever
  // value was set on the entity.
  @Override
  @InterfacesTarget(column = "streetNo", isMandatory = false)
  @Column(name = "STREET_NO", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetNo() {
    return (String) getPropertyImpl(BsiXS2Street_.streetNo);
  }

  public void setStreetNo(String streetNo) {
    setPropertyImpl(BsiXS2Street_.streetNo, streetNo);
  }

  // Resolved from the raw strLokTyp through a source mapping. The column does not accept null.
  @Override
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 141362L, extNoColumnNames = "strLokTyp", isPrimaryKey = false, defaultLookupValue = -2L)
  @InterfacesTarget(column = "streetTypeUid", isMandatory = false)
  @Column(name = "STREET_TYPE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getStreetTypeUid() {
    return (Uid) getPropertyImpl(BsiXS2Street_.streetTypeUid);
  }

  public void setStreetTypeUid(Uid streetTypeUid) {
    setPropertyImpl(BsiXS2Street_.streetTypeUid, streetTypeUid);
  }
}
