/*
 * Declares the persistence contract, marked IStageBadBean, for BSI_X_BAD_HOUSENUMBER; the
 * MetaEntity annotation ties it to AbstractPersistenceEntityWithCompositeKey, JPA and CoreBinds.
 * Rows use the same LOAD_NR plus LOAD_ROW_NR composite key as the two stage tables. Each of the
 * six source string columns is paired with a 250-character companion column whose name adds a
 * trailing underscore and whose getter name ends in Exception. The looked-up key and streetKey and
 * the derived offical and housenumberHash have only such companion columns here, with no value
 * column.
 */
package ch.local.crm.server.interfaces.housenumber;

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

/**
 * No index is declared, unlike both stage tables.
 */
@Table(name = "BSI_X_BAD_HOUSENUMBER")
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXBadHousenumber extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  /**
   * LOAD_NR and LOAD_ROW_NR are written only through this key; the next two getters map the same
   * columns read-only.
   */
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  InterfacesLoadRowKey getCompositeKey();

  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();

  @Column(name = "HAUSKEY_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHauskeyException();

  /**
   * No HOUSENUMBER_NR value column exists in this table, only this companion for the key.
   */
  @Column(name = "HOUSENUMBER_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getKeyException();

  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  String getStrid();

  @Column(name = "STRID_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStridException();

  /**
   * Likewise only a companion column exists for STREET_NR.
   */
  @Column(name = "STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStreetKeyException();

  @Column(name = "HNR", length = 4, precision = 19, scale = 0, nullable = true)
  String getHnr();

  @Column(name = "HNR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHnrException();

  @Column(name = "HNRA", length = 6, precision = 19, scale = 0, nullable = true)
  String getHnra();

  @Column(name = "HNRA_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHnraException();

  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  String getHousenumber();

  @Column(name = "HOUSENUMBER_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHousenumberException();

  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getHnrCoff();

  @Column(name = "HNR_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHnrCoffException();

  /**
   * OFFICAL_ and HOUSENUMBER_HASH_ also stand without value columns, whereas stage 2 computes both
   * values.
   */
  @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
  String getOfficalException();

  @Column(name = "HOUSENUMBER_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHousenumberHashException();

}
