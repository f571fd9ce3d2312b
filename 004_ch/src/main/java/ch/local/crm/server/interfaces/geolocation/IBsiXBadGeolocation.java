/*
 * Declares the JPA mapping of the rejected-row stage table BSI_X_BAD_GEOLOCATION for the
 * geolocation import whose target is BsiXHousenumber. Rows are keyed by load number plus row
 * number. Each stage-1 value column has a companion column with a trailing underscore that is 250
 * characters wide. The stage-2 columns HOUSENUMBER_NR and COORD_HASH appear here only in that
 * companion form. MetaEntity names the superclass, JPA wrapper and binds class used for the entity
 * built from this interface.
 */
package ch.local.crm.server.interfaces.geolocation;

import com.drasavo.crm.server.core.interfaces.IStageBadBean;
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

@InterfacesTargetTable(name = "BsiXHousenumber")
@Table(name = "BSI_X_BAD_GEOLOCATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class
)
public interface IBsiXBadGeolocation extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  /**
   * <b>Important:</b> It is necessary to specify each field as a NOT NULL column manually.
   */
  @Id
  @Columns(
      columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) }
  )
  InterfacesLoadRowKey getCompositeKey();

  /**
   * LOAD_ROW_NR is already written through the composite key, so this second mapping of the same
   * column must stay read-only (neither insertable nor updatable), as JPA does not allow two
   * writable mappings of one column.
   */
  @SuppressWarnings("unchecked")
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  /**
   * Same rule as the row key: LOAD_NR is written only through getCompositeKey, so this mapping is
   * read-only.
   */
  @SuppressWarnings("unchecked")
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "HAUSKEY", nullable = true, precision = 19, scale = 0, length = 60)
  String getHauskey();

  /**
   * Companion to HAUSKEY, 250 characters wide against the value column's 60. The three coordinate
   * columns below follow the same pairing.
   */
  @Column(name = "HAUSKEY_", nullable = true, precision = 19, scale = 0, length = 250)
  String getHauskeyException();

  @Column(name = "RECHTS_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getRechtsKoord();

  @Column(name = "RECHTS_KOORD_", nullable = true, precision = 19, scale = 0, length = 250)
  String getRechtsKoordException();

  @Column(name = "HOCH_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getHochKoord();

  @Column(name = "HOCH_KOORD_", nullable = true, precision = 19, scale = 0, length = 250)
  String getHochKoordException();

  @Column(name = "HOEHE_KOORD", nullable = true, precision = 19, scale = 0, length = 60)
  String getHoeheKoord();

  @Column(name = "HOEHE_KOORD_", nullable = true, precision = 19, scale = 0, length = 250)
  String getHoeheKoordException();

  /**
   * HOUSENUMBER_NR_ and COORD_HASH_ have no value column in this table, because HOUSENUMBER_NR and
   * COORD_HASH only come into being in stage 2.
   */
  @Column(name = "HOUSENUMBER_NR_", nullable = true, precision = 19, scale = 0, length = 250)
  String getHousenumberNrException();

  @Column(name = "COORD_HASH_", nullable = true, precision = 19, scale = 0, length = 250)
  String getCoordHashException();

}
