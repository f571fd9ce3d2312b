/*
 * Declares the stage-1 table BSI_X_S1_STREET_ALT, which holds only the six raw text columns that
 * BsiXS2StreetAlt later maps into keys and Uids. It uses the same InterfacesLoadRowKey over
 * LOAD_NR and LOAD_ROW_NR as the S2 and bad tables. Each raw column has the same length as the
 * same column in those two tables.
 */
package ch.local.crm.server.interfaces.streetalternative;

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
 * Indexes LOAD_NR with the raw STRID_ALT, the column that the S2 key mapping reads, whereas the S2
 * table indexes LOAD_NR with the resolved STREET_NR.
 */
@Table(name = "BSI_X_S1_STREET_ALT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S1_STREET_ALTX1", columnNames = { "LOAD_NR", "STRID_ALT" })
})
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS1StreetAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {
  /**
   * @see IPersistenceEntity#getCompositeKey()
   */
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
  })
  InterfacesLoadRowKey getCompositeKey();

  // These are read-only views of the two key columns, whose values are written only through the
  // composite key.
  @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  // STRID_ALT and STRID each hold at most 10 characters; STRID_ALT is the external number behind
  // the S2 primary-key mapping, and STRID is the one behind the parent street.
  @Column(name = "STRID_ALT", length = 10, precision = 19, scale = 0, nullable = true)
  String getStrIdAlt();

  @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
  String getStrId();

  @Column(name = "STRBEZA2L", length = 60, precision = 19, scale = 0, nullable = true)
  String getStreetName();

  // STR_LOK_TYP, STRBEZ_SPC and STRBEZ_COFF hold one character each; in S2 the first two feed the
  // street-type and language mappings.
  @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrLokTyp();

  @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezSpc();

  @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  String getStrbezCoff();

}
