/*
 * Declares the JPA mapping of the stage-2 table BSI_X_S2_GEOLOCATION, where each stage-1 row is
 * enriched before it goes to BsiXHousenumber. The coordinates pass through as text, the house key
 * is resolved to a housenumber key through the source mapping, and HASH_STMT computes a coordinate
 * hash. InterfacesTarget names the target column each getter feeds, and none of them is marked
 * mandatory. The processor truncates this table and makes its indexes unusable before each chunk,
 * then rebuilds them in doS2.
 */
package ch.local.crm.server.interfaces.geolocation;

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

@Table(name = "BSI_X_S2_GEOLOCATION")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_S2_GEOLOCATIONX1", columnNames = { "LOAD_NR", "HOUSENUMBER_NR" }) })
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class
)
public interface IBsiXS2Geolocation extends IPersistenceEntity<InterfacesLoadRowKey>, IStage2Bean {

  /**
   * <b>Important:</b> It is necessary to specify each field as a NOT NULL column manually.
   */
  @Id
  @Columns(
      columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) }
  )
  InterfacesLoadRowKey getCompositeKey();

  @SuppressWarnings("unchecked")
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @SuppressWarnings("unchecked")
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "HAUSKEY", nullable = true, precision = 19, scale = 0, length = 60)
  String getHauskey();

  @InterfacesTarget(column = "coordX", isMandatory = false)
  @Column(name = "RECHTS_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getRechtsKoord();

  @InterfacesTarget(column = "coordY", isMandatory = false)
  @Column(name = "HOCH_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getHochKoord();

  @InterfacesTarget(column = "coordH", isMandatory = false)
  @Column(name = "HOEHE_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getHoeheKoord();

  // Resolved from hauskey through the source mapping with these system and object-type ids, the
  // same two ids the processor's pre-processing delete joins on, so the two places must change
  // together. Unlike every other data column here, HOUSENUMBER_NR is declared NOT NULL.
  @InterfacesSourceMapping(systemId = 141498L,
      objectTypeId = 141493L,
      extNoColumnNames = { "hauskey" },
      isPrimaryKey = true,
      defaultLookupValue = -2L)
  @InterfacesTarget(column = "key", isMandatory = false)
  @Column(name = "HOUSENUMBER_NR", nullable = false, precision = 19, scale = 0, length = 250)
  LcmHousenumberKey getHousenumberNr();

  // Filled by HASH_STMT, which hashes the three S1 coordinates joined with commas: for example,
  // 2600000, 1200000 and 500 hash the text '2600000,1200000,500'. The pre-processing compares that
  // same expression with the coordHash stored on the housenumber.
  @InterfacesTarget(column = "coordHash", isMandatory = false)
  @InterfacesInternal(statement = ImportGeolocationInterfaceProcessor.HASH_STMT)
  @Column(name = "COORD_HASH", nullable = true, precision = 19, scale = 0, length = 250)
  Long getCoordHash();

}
