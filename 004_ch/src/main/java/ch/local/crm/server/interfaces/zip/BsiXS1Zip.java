/*
 * Maps one row of the BSI_X_S1_ZIP table, keyed like BsiXBadZip by a load number and a row number
 * within that load. It carries only plain value columns that BsiXBadZip also has, with the same
 * column names and lengths, and none of the underscore-suffixed Exception columns. Values are kept
 * in the persistence base class under string property names, and the load and row keys are derived
 * from the composite key rather than stored separately.
 */
package ch.local.crm.server.interfaces.zip;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * Declares index BSI_X_S1_ZIPX1 over LOAD_NR and onrpNo, so queries filtering on a load and an
 * onrpNo value together can use it. Like BsiXBadZip it names BsiXCity as its InterfacesTargetTable
 * and uses SINGLE_TABLE inheritance, so any subclass would share BSI_X_S1_ZIP.
 */
@Entity
@InterfacesTargetTable(name = "BsiXCity")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_S1_ZIPX1", columnNames = {
        "LOAD_NR",
        "onrpNo"
    })
})
@Table(name = "BSI_X_S1_ZIP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class BsiXS1Zip extends AbstractPersistenceEntityWithCompositeKey<InterfacesLoadRowKey> implements IBsiXS1Zip {

  private static final long serialVersionUID = 1L;

  // The identifier spans LOAD_NR and LOAD_ROW_NR, both non-null, held as one InterfacesLoadRowKey;
  // it must be set through setCompositeKey before saving, because the separate load and row
  // mappings below never write.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "LOAD_NR", nullable = false),
      @Column(name = "LOAD_ROW_NR", nullable = false)
  })
  public InterfacesLoadRowKey getCompositeKey() {
    return (InterfacesLoadRowKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(InterfacesLoadRowKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Reads LOAD_NR a second time, read-only so the id column is not written twice; returns null
  // while no composite key is set.
  @Override
  @Column(name = "LOAD_NR", insertable = false, updatable = false, nullable = false)
  public InterfacesLoadKey getInterfacesLoadKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesLoadKey() : null;
  }

  // Empty on purpose: the property mapping needs a setter, and the value already comes from the
  // composite key.
  @SuppressWarnings("unused")
  private void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    //nop
  }

  @Override
  @Column(name = "LOAD_ROW_NR", insertable = false, updatable = false, nullable = false)
  public InterfacesRowKey getInterfacesRowKey() {
    return getCompositeKey() != null ? getCompositeKey().getInterfacesRowKey() : null;
  }

  @SuppressWarnings("unused")
  private void setInterfacesRowKey(InterfacesRowKey interfacesRowKey) {
    //nop
  }

  // Each value setter stores its argument as given, so the declared lengths, here 5 characters for
  // BFSNR, are not checked before the database write.
  @Override
  @Column(name = "BFSNR", length = 5, precision = 19, scale = 0)
  public String getBfsnr() {
    return (String) getPropertyImpl("bfsnr");
  }

  public void setBfsnr(String bfsnr) {
    setPropertyImpl("bfsnr", bfsnr);
  }

  @Override
  @Column(name = "ORTBEZ27", length = 27, precision = 19, scale = 0)
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  public void setCity(String city) {
    setPropertyImpl("city", city);
  }

  @Override
  @Column(name = "GILT_AB_DAT", length = 8, precision = 19, scale = 0)
  public String getGiltAbDat() {
    return (String) getPropertyImpl("giltAbDat");
  }

  public void setGiltAbDat(String giltAbDat) {
    setPropertyImpl("giltAbDat", giltAbDat);
  }

  // onrpNo is the second column of index BSI_X_S1_ZIPX1; its mixed-case column name matches the
  // name used in that index declaration.
  @Override
  @Column(name = "onrpNo", length = 5, precision = 19, scale = 0)
  public String getOnrpNo() {
    return (String) getPropertyImpl("onrpNo");
  }

  public void setOnrpNo(String onrpNo) {
    setPropertyImpl("onrpNo", onrpNo);
  }

  @Override
  @Column(name = "PLZ_TYP", length = 2, precision = 19, scale = 0)
  public String getPlzTyp() {
    return (String) getPropertyImpl("plzTyp");
  }

  public void setPlzTyp(String plzTyp) {
    setPropertyImpl("plzTyp", plzTyp);
  }

  @Override
  @Column(name = "PLZ_ZZ", length = 2, precision = 19, scale = 0)
  public String getPlzZZ() {
    return (String) getPropertyImpl("plzZZ");
  }

  public void setPlzZZ(String plzZZ) {
    setPropertyImpl("plzZZ", plzZZ);
  }

  @Override
  @Column(name = "SPRACHCODE", length = 1, precision = 19, scale = 0)
  public String getSprachcode() {
    return (String) getPropertyImpl("sprachcode");
  }

  public void setSprachcode(String sprachcode) {
    setPropertyImpl("sprachcode", sprachcode);
  }

  @Override
  @Column(name = "KANTON", length = 2, precision = 19, scale = 0)
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  public void setState(String state) {
    setPropertyImpl("state", state);
  }

  @Override
  @Column(name = "PLZ_COFF", length = 1, precision = 19, scale = 0)
  public String getStrbezCoff() {
    return (String) getPropertyImpl("strbezCoff");
  }

  public void setStrbezCoff(String strbezCoff) {
    setPropertyImpl("strbezCoff", strbezCoff);
  }

  @Override
  @Column(name = "POSTLEITZAHL6", length = 6, precision = 19, scale = 0)
  public String getZipCode6() {
    return (String) getPropertyImpl("zipCode6");
  }

  public void setZipCode6(String zipCode6) {
    setPropertyImpl("zipCode6", zipCode6);
  }

  @Override
  @Column(name = "POSTLEITZAHL", length = 4, precision = 19, scale = 0)
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  public void setZipCode(String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }

}
