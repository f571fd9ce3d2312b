/*
 * Declares the persistence contract, marked IStage2Bean, for BSI_X_S2_HOUSENUMBER, which
 * BsiXS2Housenumber implements. Besides the six source strings under the LOAD_NR plus LOAD_ROW_NR
 * key, it adds two looked-up keys and two values computed by SQL statements. The InterfacesTarget
 * annotations name target columns in BsiXHousenumber for key, streetKey, housenumber, offical and
 * housenumberHash. The other columns carry no target annotation.
 */
package ch.local.crm.server.interfaces.housenumber;

import ch.local.crm.shared.address.LcmHousenumberKey;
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
 * The index on LOAD_NR plus HOUSENUMBER_NR finds the rows of one load by their looked-up key;
 * BsiXS2Housenumber repeats it.
 */
@Table(name = "BSI_X_S2_HOUSENUMBER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S2_HOUSENUMBERX1", columnNames = {"LOAD_NR", "HOUSENUMBER_NR"}),
})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS2Housenumber extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {

  // LOAD_NR and LOAD_ROW_NR are written through this key; the next two getters map the same
  // columns read-only.
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  InterfacesLoadRowKey getCompositeKey();

  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();

  // Looked up from hauskey and flagged as primary key in the source mapping, which also declares a
  // default lookup value; HOUSENUMBER_NR is not nullable, so every row needs a key.
  @InterfacesSourceMapping(systemId = 141498L, objectTypeId = 141493L, extNoColumnNames = { "hauskey" }, isPrimaryKey = true, defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "HOUSENUMBER_NR", length = 250, precision = 19, scale = 0, nullable = false)
  LcmHousenumberKey getKey();

  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  String getStrid();

  // Looked up from strid and not flagged as primary key; STREET_NR is not nullable either.
  @InterfacesSourceMapping(systemId = 141370L, objectTypeId = 141356L, extNoColumnNames = { "strid" }, isPrimaryKey = false, defaultLookupValue = -2L)
  @InterfacesTarget(column = "streetKey", isMandatory = false)
  @Column(name = "STREET_NR", length = 250, precision = 19, scale = 0, nullable = false)
  LcmStreetKey getStreetKey();

  @Column(name = "HNR", length = 4, precision = 19, scale = 0, nullable = true)
  String getHnr();

  @Column(name = "HNRA", length = 6, precision = 19, scale = 0, nullable = true)
  String getHnra();

  // The only one of the six source strings that has a target column.
  @InterfacesTarget(column = "housenumber", isMandatory = false)
  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  String getHousenumber();

  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getHnrCoff();

  // The CASE gives 1 when hnrCoff equals 'J' and 0 for anything else, null included.
  @InterfacesTarget(column = "offical", isMandatory = false)
  @InterfacesInternal(statement = "  case    when s1.hnrCoff = 'J' then 1     else 0  end ")
  @Column(name = "OFFICAL", length = 250, precision = 19, scale = 0, nullable = true)
  Boolean getOffical();

  // Joins hauskey, hnr, hnra and hnrCoff in that order before applying ORA_HASH and TO_CHAR; for
  // example 'K1', '12', null and 'J' hash the string K112J.
  @InterfacesTarget(column = "housenumberHash", isMandatory = false)
  @InterfacesInternal(statement = " TO_CHAR(ORA_HASH(s1.hauskey || s1.hnr || s1.hnra || s1.hnrCoff))")
  @Column(name = "HOUSENUMBER_HASH", length = 250, precision = 19, scale = 0, nullable = true)
  Long getHousenumberHash();
}
