/*
 * Maps one staged alternative-street row to the BSI_X_S2_STREET_ALT table and uses annotations to
 * describe how its raw source fields become keys in the BsiXStreet target. Each getter and setter
 * reads or writes a property slot through getPropertyImpl and setPropertyImpl, keyed by the name
 * constants in BsiXS2StreetAlt_, so the same strings tie together storage, the annotations and the
 * hash statement. The raw text columns STRID_ALT, STRID, STR_LOK_TYP and STRBEZ_SPC appear in
 * extNoColumnNames of the source mappings that fill key, parentStreetKey, streetTypeUid and
 * languageUid. Row identity is the pair of load number and row number held in one composite key.
 */
package ch.local.crm.server.interfaces.streetalternative;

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
 * The index pairs LOAD_NR with the resolved STREET_NR, whereas the stage-1 table indexes LOAD_NR
 * with the raw STRID_ALT.
 */
@Table(name = "BSI_X_S2_STREET_ALT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S2_STREET_ALTX1", columnNames = { "LOAD_NR", "STREET_NR" })
})
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class BsiXS2StreetAlt extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS2StreetAlt {

  private static final long serialVersionUID = 1L;

  // JPA needs a no-argument constructor to instantiate the entity when it reads rows.
  public BsiXS2StreetAlt() {
  }

  /**
   * @see IPersistenceEntity#getCompositeKey()
   */
  @Id
  @Override
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
  })
  public InterfacesLoadRowKey getCompositeKey() {
    // LOAD_NR and LOAD_ROW_NR are written only through this one value; the getters for the single
    // parts below derive their results from it.
    return (InterfacesLoadRowKey) getPropertyImpl(BsiXS2StreetAlt_.compositeKey);
  }

  /**
   * @see IPersistenceEntity#setCompositeKey()
   */
  @Override
  public void setCompositeKey(InterfacesLoadRowKey key) {
    setPropertyImpl(BsiXS2StreetAlt_.compositeKey, key);
  }

  // Maps LOAD_NR a second time as read-only, so the column is written only through the composite
  // key; returns null while no composite key is set.
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // Ignores its argument: the load key can change only when setCompositeKey replaces the whole
  // key.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey key) {
    // do nothing
  }

  // Follows the load-key pattern: LOAD_ROW_NR is read-only, comes from the composite key and is
  // null when none is set.
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey key) {
    // do nothing
  }

  // CITY_NR has an InterfacesTarget but no source mapping in this class, so no raw column here
  // derives it; it is optional and nullable.
  @InterfacesTarget(column = BsiXS2StreetAlt_.cityKey, isMandatory = false)
  @Column(name = "CITY_NR", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiXS2StreetAlt_.cityKey);
  }

  public void setCityKey(CityKey key) {
    setPropertyImpl(BsiXS2StreetAlt_.cityKey, key);
  }

  // This is the row's primary-key mapping (isPrimaryKey = true): the external number in strIdAlt
  // is looked up under the given system and object type, with defaultLookupValue -2 declared for
  // the lookup. The column is not nullable even though the target is not mandatory.
  @InterfacesSourceMapping(systemId = 142219L, objectTypeId = 141356L, extNoColumnNames = { BsiXS2StreetAlt_.strIdAlt }, isPrimaryKey = true, defaultLookupValue = -2)
  @InterfacesTarget(column = BsiXS2StreetAlt_.key, isMandatory = false)
  @Column(name = "STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public LcmStreetKey getKey() {
    return (LcmStreetKey) getPropertyImpl(BsiXS2StreetAlt_.key);
  }

  public void setKey(LcmStreetKey key) {
    setPropertyImpl(BsiXS2StreetAlt_.key, key);
  }

  // LANGUAGE_UID is resolved from the one-character strbezSpc value through this source mapping;
  // the column is declared not nullable.
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 71099L, extNoColumnNames = { BsiXS2StreetAlt_.strbezSpc }, isPrimaryKey = false, defaultLookupValue = -2)
  @InterfacesTarget(column = BsiXS2StreetAlt_.languageUid, isMandatory = false)
  @Column(name = "LANGUAGE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiXS2StreetAlt_.languageUid);
  }

  public void setLanguageUid(Uid uid) {
    setPropertyImpl(BsiXS2StreetAlt_.languageUid, uid);
  }

  // OFFICAL is a nullable Boolean target with no source mapping in this class.
  @InterfacesTarget(column = BsiXS2StreetAlt_.offical, isMandatory = false)
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public Boolean getOffical() {
    return (Boolean) getPropertyImpl(BsiXS2StreetAlt_.offical);
  }

  public void setOffical(Boolean official) {
    setPropertyImpl(BsiXS2StreetAlt_.offical, official);
  }

  // Resolves the parent street from strId; the hash statement on getStreetHash uses the same
  // system and object type numbers to find the parent's hash.
  @InterfacesSourceMapping(systemId = 141370L, objectTypeId = 141356L, extNoColumnNames = { BsiXS2StreetAlt_.strId }, isPrimaryKey = false, defaultLookupValue = -2)
  @InterfacesTarget(column = BsiXS2StreetAlt_.parentStreetKey, isMandatory = false)
  @Column(name = "PARENT_STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public LcmStreetKey getParentStreetKey() {
    return (LcmStreetKey) getPropertyImpl(BsiXS2StreetAlt_.parentStreetKey);
  }

  public void setParentStreetKey(LcmStreetKey key) {
    setPropertyImpl(BsiXS2StreetAlt_.parentStreetKey, key);
  }

  // Raw external id of the alternative street, at most 10 characters; it feeds the key mapping and
  // the hash but is not a target column itself.
  @Column(name = "STRID_ALT", length = 10, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrIdAlt() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.strIdAlt);
  }

  public void setStrIdAlt(String street) {
    setPropertyImpl(BsiXS2StreetAlt_.strIdAlt, street);
  }

  // Raw parent-street id, at most 10 characters; the parentStreetKey mapping reads it, and the
  // hash sub-select compares it to sm.extNo.
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrId() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.strId);
  }

  public void setStrId(String id) {
    setPropertyImpl(BsiXS2StreetAlt_.strId, id);

  }

  // One-character raw value that feeds the streetTypeUid mapping and the hash.
  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrLokTyp() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.strLokTyp);
  }

  public void setStrLokTyp(String typ) {
    setPropertyImpl(BsiXS2StreetAlt_.strLokTyp, typ);
  }

  // One-character raw value with no target and no source mapping in this class, so it is only
  // stored in this table.
  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrbezCoff() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.strbezCoff);
  }

  public void setStrbezCoff(String bez) {
    setPropertyImpl(BsiXS2StreetAlt_.strbezCoff, bez);
  }

  // One-character raw value that feeds the languageUid mapping and the hash.
  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStrbezSpc() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.strbezSpc);
  }

  public void setStrbezSpc(String strbezSpc) {
    setPropertyImpl(BsiXS2StreetAlt_.strbezSpc, strbezSpc);
  }

  /**
   * Hash over the alternative street's fields and the hash of its parent street.
   */
  @InterfacesTarget(column = BsiXS2StreetAlt_.streetHash, isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR("
      + "ORA_HASH("
      + "s1." + BsiXS2StreetAlt_.strIdAlt +
      "|| s1." + BsiXS2StreetAlt_.strLokTyp +
      " || s1." + BsiXS2StreetAlt_.strbezSpc +
      " ||s1." + BsiXS2StreetAlt_.streetName +
      " || (" +
      "select s.streetHash" +
      "   from BsiSourceMapping sm" +
      "   join BsiXStreet s" +
      "   on   s.key = sm.attributeValueKey" +
      "   where sm.extNo = s1." + BsiXS2StreetAlt_.strId +
      "   and   sm.systemUid = 141370 " +
      " and   sm.attributeMappingKey = 141356" +
      ")))")
  @Column(name = "STREET_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  @Override
  public Long getStreetHash() {
    // With alias s1, the statement expands to "s1.strIdAlt|| s1.strLokTyp || s1.strbezSpc
    // ||s1.streetName || (select s.streetHash ...)" and wraps that in ORA_HASH and TO_CHAR. The
    // sub-select finds the parent street through BsiSourceMapping where extNo equals s1.strId, so
    // any change in the parent's hash changes this row's hash. When no mapping row matches, Oracle
    // concatenation treats the NULL as an empty string.
    return (Long) getPropertyImpl(BsiXS2StreetAlt_.streetHash);
  }

  public void setStreetHash(Long streetHash) {
    setPropertyImpl(BsiXS2StreetAlt_.streetHash, streetHash);
  }

  // STREET_TYPE_UID is resolved from the one-character strLokTyp under its own object type; the
  // column is not nullable.
  @InterfacesSourceMapping(systemId = 141369L, objectTypeId = 141362L, extNoColumnNames = { BsiXS2StreetAlt_.strLokTyp }, isPrimaryKey = false, defaultLookupValue = -2)
  @InterfacesTarget(column = BsiXS2StreetAlt_.streetTypeUid, isMandatory = false)
  @Column(name = "STREET_TYPE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  @Override
  public Uid getStreetTypeUid() {
    return (Uid) getPropertyImpl(BsiXS2StreetAlt_.streetTypeUid);
  }

  public void setStreetTypeUid(Uid uid) {
    setPropertyImpl(BsiXS2StreetAlt_.streetTypeUid, uid);
  }

  // The property streetName maps to column STRBEZA2L, at most 60 characters, and is part of the
  // hash input.
  @InterfacesTarget(column = BsiXS2StreetAlt_.streetName, isMandatory = false)
  @Column(name = "STRBEZA2L", length = 60, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStreetName() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.streetName);
  }

  public void setStreetName(String name) {
    setPropertyImpl(BsiXS2StreetAlt_.streetName, name);
  }

  // Nullable 60-character target with no source mapping; it is not part of the hash.
  @InterfacesTarget(column = BsiXS2StreetAlt_.streetNo, isMandatory = false)
  @Column(name = "STREET_NO", length = 60, precision = 19, scale = 0, nullable = true)
  @Override
  public String getStreetNo() {
    return (String) getPropertyImpl(BsiXS2StreetAlt_.streetNo);
  }

  public void setStreetNo(String number) {
    setPropertyImpl(BsiXS2StreetAlt_.streetNo, number);

  }
}
