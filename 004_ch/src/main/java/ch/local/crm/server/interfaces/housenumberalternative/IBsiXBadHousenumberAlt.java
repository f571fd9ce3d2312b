/*
 * Persistence contract for the bad-row table BSI_X_BAD_HOUSENUMBER_ALT, an IStageBadBean that
 * shares the load-and-row composite key of the stage tables. It keeps the raw stage-1 values and
 * adds String companions named with an Exception suffix. Each companion column is the stage column
 * name with a trailing underscore and holds up to 250 characters. Unlike the stage-2 contract, it
 * carries no Interfaces mapping or target annotations on its columns.
 */
package ch.local.crm.server.interfaces.housenumberalternative;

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
 * MetaEntity supplies the superclass, JPA wrapper and binds class for the entity built on this
 * contract, the same three used by the stage-1 and stage-2 contracts.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@InterfacesTargetTable(name = "BsiXHousenumberAlternative")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "BSI_X_BAD_HOUSENUMBER_ALT")
public interface IBsiXBadHousenumberAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean {

  /**
   * The composite key has the same columns as in the stage tables, so a row here carries the load
   * and row numbers of its stage row.
   */
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR",nullable = false),
      @Column(name = "LOAD_ROW_NR",nullable = false),
    })
  InterfacesLoadRowKey getCompositeKey();
  
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();
  
  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();
  
  @Column(name = "HAUSKEY_ALT", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskeyAlt();
  
  @Column(name = "HAUSKEY_ALT_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHauskeyAltException();
  
  /**
   * Only the companion of HOUSENUMBER_ALTERNATIVE_NR exists here; the resolved key itself has no
   * column in this table.
   */
  @Column(name = "HOUSENUMBER_ALTERNATIVE_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getKeyException();
  
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();
  
  @Column(name = "HAUSKEY_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHauskeyException();
  
  /**
   * As with the key, only the companion of HOUSENUMBER_NR is kept, not the resolved house number
   * key.
   */
  @Column(name = "HOUSENUMBER_NR_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHousenumberKeyException();
  
  @Column(name = "GEB_BEZ_ALT", length = 25, precision = 19, scale = 0, nullable = true)
  String getGebBezAlt();
  
  @Column(name = "GEB_BEZ_ALT_", length = 250, precision = 19, scale = 0, nullable = true)
  String getGebBezAltException();
  
  /**
   * Only the hash's companion column exists; the hash value itself is not stored here.
   */
  @Column(name = "HOUSENUMBER_ALTERNATIVE_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
  String getHousenumberAlternativeHashException();
  
}
