/*
 * JPA entity interface for the stage-2 table BSI_X_S2_STREET_ALT, which holds alternate street
 * rows between the raw load and the BsiXStreet target. Each row is keyed by its load number and
 * row number. Raw string ids (strIdAlt, strId, strLokTyp, strbezSpc) sit next to the keys and uids
 * that source mappings resolve them to. The InterfacesTarget annotations name the BsiXStreet
 * column each value is written to.
 */
package ch.local.crm.server.interfaces.streetalternative;

import ch.local.crm.shared.address.LcmStreetKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesInternal;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesSourceMapping;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTarget;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
 * The single-table index on LOAD_NR and STREET_NR covers queries that filter one load by the
 * resolved street key.
 */
@Table(name = "BSI_X_S2_STREET_ALT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name="BSI_X_S2_STREET_ALTX1", columnNames={"LOAD_NR","STREET_NR"})
})
@InterfacesTargetTable(name="BsiXStreet")
@MetaEntity(
    superClass=AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass=JPA.class, 
    bindsClass=CoreBinds.class)
public interface IBsiXS2StreetAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean { 

  // The key spans the same two columns that the read-only getters below map again, so only the
  // composite key writes LOAD_NR and LOAD_ROW_NR.
  @Id
  @Columns(columns={
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
  })
  InterfacesLoadRowKey getCompositeKey();

  @Column(name = "LOAD_ROW_NR", nullable = false, insertable=false, updatable=false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable=false, updatable=false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "STRID_ALT", length = 10, precision = 19, scale = 0, nullable = true)
  public String getStrIdAlt();

  // The key comes from resolving strIdAlt through a source mapping, and isPrimaryKey=true makes it
  // the identity of the target street row.
  @InterfacesSourceMapping(systemId=142219L,objectTypeId=141356L,extNoColumnNames={"strIdAlt"},isPrimaryKey=true,defaultLookupValue=-2L)
  @InterfacesTarget(column="key", isMandatory=false)
  @Column(name = "STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmStreetKey getKey();

  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  public String getStrId();

  // The parent uses the same objectTypeId as the key but a different systemId, so it resolves
  // strId to another street key; the hash subselect and the transformer both rely on this parent
  // link.
  @InterfacesSourceMapping(systemId=141370L,objectTypeId=141356L,extNoColumnNames={"strId"},isPrimaryKey=false,defaultLookupValue=-2L)
  @InterfacesTarget(column="parentStreetKey", isMandatory=false)
  @Column(name = "PARENT_STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  public LcmStreetKey getParentStreetKey();

  // No source mapping feeds the city; the processor's transformer copies it from the parent
  // street.
  @InterfacesTarget(column="cityKey", isMandatory=false)
  @Column(name = "CITY_NR", length = 250, precision = 19, scale = 0, nullable = true)
  public CityKey getCityKey();

  @InterfacesTarget(column="streetName", isMandatory=false)
  @Column(name = "STRBEZA2L", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetName();

  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrLokTyp();

  @InterfacesSourceMapping(systemId=141369L,objectTypeId=141362L,extNoColumnNames={"strLokTyp"},isPrimaryKey=false,defaultLookupValue=-2L)
  @InterfacesTarget(column="streetTypeUid", isMandatory=false)
  @Column(name = "STREET_TYPE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getStreetTypeUid();

  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezSpc();

  @InterfacesSourceMapping(systemId=141369L,objectTypeId=71099L,extNoColumnNames={"strbezSpc"},isPrimaryKey=false,defaultLookupValue=-2L)
  @InterfacesTarget(column="languageUid", isMandatory=false)
  @Column(name = "LANGUAGE_UID", length = 250, precision = 19, scale = 0, nullable = false)
  public Uid getLanguageUid();

  // The raw STRBEZ_COFF value is stored, but no target column is fed from it here.
  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff();

  // Like the city, this flag is copied from the parent street by the transformer, and it stays
  // unset when no parent row is found.
  @InterfacesTarget(column="offical", isMandatory=false)
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  public Boolean getOffical();

  // The database computes the hash from strIdAlt, strLokTyp, strbezSpc, streetName and the stored
  // hash of the parent street found via strId, so a change to the parent also changes this row's
  // hash. The S1 pre-processing compares against this value to drop unchanged rows.
  @InterfacesTarget(column="streetHash", isMandatory=false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.strIdAlt|| s1.strLokTyp || s1.strbezSpc"
      + " ||s1.streetName || (select s.streetHash"
          + "   from BsiSourceMapping sm"
          + "   join BsiXStreet s"
          + "   on   s.key = sm.attributeValueKey"
          + "   where sm.extNo = s1.strId"
          + "   and   sm.systemUid = 141370"
          + "  and   sm.attributeMappingKey = 141356)))")
  @Column(name = "STREET_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  public Long getStreetHash();

  // The transformer fills the street number, keeping the one already stored for this key or
  // drawing a new one.
  @InterfacesTarget(column="streetNo", isMandatory=false)
  @Column(name = "STREET_NO", length = 60, precision = 19, scale = 0, nullable = true)
  public String getStreetNo();

}
