/*
 * Declares the persistence contract, marked IStage1Bean, for BSI_X_S1_HOUSENUMBER; the MetaEntity
 * annotation ties it to AbstractPersistenceEntityWithCompositeKey, JPA and CoreBinds. It holds
 * only the six source strings under the shared LOAD_NR plus LOAD_ROW_NR key. The looked-up keys
 * and the computed offical and housenumberHash appear only in IBsiXS2Housenumber.
 */
package ch.local.crm.server.interfaces.housenumber;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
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
 * Indexed on LOAD_NR plus HAUSKEY, where stage 2 indexes LOAD_NR plus HOUSENUMBER_NR, so rows of
 * one load can be found here by hauskey.
 */
@Table(name = "BSI_X_S1_HOUSENUMBER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S1_HOUSENUMBERX1", columnNames = {"LOAD_NR", "HAUSKEY"}),
})
@InterfacesTargetTable(name = "BsiXHousenumber")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS1Housenumber extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {

  // Same two-column key as the stage 2 and bad tables; the next two getters map its halves
  // read-only.
  @Id
  @Columns(columns = { @Column(name = "LOAD_NR", nullable = false), @Column(name = "LOAD_ROW_NR", nullable = false) })
  InterfacesLoadRowKey getCompositeKey();

  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  // Same property name as the hauskey named by the key source mapping in stage 2.
  @Column(name = "HAUSKEY", length = 13, precision = 19, scale = 0, nullable = true)
  String getHauskey();

  // Same property name as the strid named by the streetKey source mapping in stage 2.
  @Column(name = "STRID", length = 15, precision = 19, scale = 0, nullable = true)
  String getStrid();

  @Column(name = "HNR", length = 4, precision = 19, scale = 0, nullable = true)
  String getHnr();

  @Column(name = "HNRA", length = 6, precision = 19, scale = 0, nullable = true)
  String getHnra();

  @Column(name = "HOUSENUMBER", length = 10, precision = 19, scale = 0, nullable = true)
  String getHousenumber();

  // One character; stage 2 derives offical from the hnrCoff of the same name.
  @Column(name = "HNR_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getHnrCoff();
}
