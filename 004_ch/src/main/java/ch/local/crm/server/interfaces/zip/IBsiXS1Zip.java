/*
 * Declares BSI_X_S1_ZIP, the stage-1 table that receives zip rows as plain strings before any
 * lookup, with one row per load number and load row number. It carries only raw columns. The keys,
 * codes, dates and flags derived from them live in the stage-2 table, whose statements read these
 * values through the alias s1.
 */
package ch.local.crm.server.interfaces.zip;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * The index pairs LOAD_NR with onrpNo, the column that the stage-2 CityKey mapping reads as its
 * external number, so rows of one load can be found by that value.
 */
@Table(name = "BSI_X_S1_ZIP")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S1_ZIPX1", columnNames = {"LOAD_NR", "onrpNo"})
})
@InterfacesTargetTable(name = "BsiXCity")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXS1Zip extends IPersistenceEntity<InterfacesLoadRowKey>, IStage1Bean {

  // Same composite identity as the other stage tables: LOAD_NR and LOAD_ROW_NR together, both not
  // null.
  @Id
  @Columns(columns = {@javax.persistence.Column(name = "LOAD_NR", nullable = false), @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false)})
  InterfacesLoadRowKey getCompositeKey();

  // Read-only duplicate of LOAD_ROW_NR; only getCompositeKey writes it.
  @javax.persistence.Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
  InterfacesRowKey getInterfacesRowKey();

  // Read-only duplicate of LOAD_NR, under the same rule.
  @javax.persistence.Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  @javax.persistence.Column(name = "onrpNo", length = 5, precision = 19, scale = 0, nullable = true)
  public String getOnrpNo();

  @javax.persistence.Column(name = "BFSNR", length = 5, precision = 19, scale = 0, nullable = true)
  public String getBfsnr();

  // ImportZipInterfaceProcessor deletes stage-1 rows by comparing this column with the external
  // key of one zip code type.
  @javax.persistence.Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzTyp();

  @javax.persistence.Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0, nullable = true)
  public String getZipCode();

  @javax.persistence.Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0, nullable = true)
  public String getPlzZZ();

  @javax.persistence.Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0, nullable = true)
  public String getZipCode6();

  @javax.persistence.Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0, nullable = true)
  public String getCity();

  @javax.persistence.Column(name = "KANTON", length = 2, precision = 19, scale = 0, nullable = true)
  public String getState();

  @javax.persistence.Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0, nullable = true)
  public String getSprachcode();

  // Eight characters, matching the YYYYMMDD pattern that stage 2 uses to turn this text into
  // EVT_VALID_FROM.
  @javax.persistence.Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0, nullable = true)
  public String getGiltAbDat();

  // Stage 2 reads this column as s1.strbezCoff; the value 'J' yields an OFFICAL of 1, and anything
  // else yields 0.
  @javax.persistence.Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
  public String getStrbezCoff();

}
