/*
 * Declares the JPA mapping for BSI_X_BAD_STREET, a street table keyed like the stage tables by
 * LOAD_NR and LOAD_ROW_NR. The MetaEntity annotation sets
 * AbstractPersistenceEntityWithCompositeKey as the superclass, as BsiXS2Street uses, together with
 * the JPA wrapper and binds classes. The table keeps the six raw stage-1 values, each with its
 * original length. For each of the thirteen BsiXS2Street properties it also has a nullable String
 * column of 250 characters, named after that property's stage-2 column plus a trailing underscore.
 * The derived properties (key, cityKey, languageUid, offical, streetHash, streetNo, streetTypeUid)
 * appear here only through these underscore columns.
 */
package ch.local.crm.server.interfaces.street;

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

@Table(name = "BSI_X_BAD_STREET")
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
    )

public interface IBsiXBadStreet extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  /**
   * Uses the same LOAD_NR and LOAD_ROW_NR key columns as the stage-1 and stage-2 tables.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
      })
  InterfacesLoadRowKey getCompositeKey();

  /**
   * Read-only duplicates of the key columns, which are written only through the composite key.
   */
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  /**
   * STRID is kept at 10 characters like stage 1, while its underscore partner STRID_ has room for
   * 250.
   */
  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  String getStrId();

  @Column(name = "STRID_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStrIdException();

  /**
   * Named STREET_NR_ after the stage-2 column of the key property, not after the raw STRID.
   */
  @Column(name = "STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getKeyException();

  @Column(name = "ONRP", length = 15, precision = 19, scale = 0, nullable = true)
  String getOnrp();

  @Column(name = "ONRP_", length = 250, precision = 19, scale = 0, nullable = true)
  String getOnrpException();

  /**
   * Named after the stage-2 CITY_NR column, which holds the value derived from ONRP.
   */
  @Column(name = "CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getCityKeyException();

  /**
   * The raw name in STRBEZ2L, which stage 2 exposes as streetName.
   */
  @Column(name = "STRBEZ2L", length = 60, precision = 19, scale = 0, nullable = true)
  String getStreetName();

  @Column(name = "STRBEZ2L_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStreetNameException();

  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrLokTyp();

  @Column(name = "STR_LOK_TYP_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStrLokTypException();

  /**
   * A derived property with no value column here, only its underscore column.
   */
  @Column(name = "STREET_TYPE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStreetTypeUidException();

  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezSpc();

  @Column(name = "STRBEZ_SPC_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStrbezSpcException();

  @Column(name = "LANGUAGE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
  String getLanguageUidException();

  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezCoff();

  @Column(name = "STRBEZ_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStrbezCoffException();

  /**
   * OFFICAL_, STREET_HASH_ and STREET_NO_ likewise have no value column in this table.
   */
  @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
  String getOfficalException();

  @Column(name = "STREET_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStreetHashException();

  @Column(name = "STREET_NO_", length = 250, precision = 19, scale = 0, nullable = true)
  String getStreetNoException();
}
