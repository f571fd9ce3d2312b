/*
 * Extends the core city form data with this project's fields, each read by class through
 * getFieldByClass, and with a plain onrp number member that sits outside the field set. The time
 * machine box holds a changes table whose rows add a district Uid to the inherited change columns.
 * Being marked with Scout's @Replace, this type takes the place of its superclass CityFormData
 * rather than sitting beside it.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import java.util.Date;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a city of this project; its change history rows also show the district (sales
 * structure) the city had at each change.
 */
@Replace
public class LcmCityFormData extends CityFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain member, not field data, so getFieldByClass never reaches it; it is carried only
   * through its own getter and setter.
   */
  private String m_onrpNo;

  /**
   * The post office's number of the city (read-only).
   */
  public String getOnrpNo() {
    return m_onrpNo;
  }

  public void setOnrpNo(String onrpNo) {
    m_onrpNo = onrpNo;
  }

  /**
   * Each getter below returns the field data instance of the nested type it names, so renaming a
   * nested type changes what its getter finds.
   */
  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * The municipality number and name are String values, as is ZipCode6, so all three are kept as
   * text, not as numbers.
   */
  public MunicipalityNr getMunicipalityNr() {
    return getFieldByClass(MunicipalityNr.class);
  }

  public Municipality getMunicipality() {
    return getFieldByClass(Municipality.class);
  }

  /**
   * Location size, sales structure, directory, zip type, distribution area and directory location
   * are Uid code values. The check box holds a Boolean, which can also be null.
   */
  public LocationSize getLocationSize() {
    return getFieldByClass(LocationSize.class);
  }

  public ZipCode6 getZipCode6() {
    return getFieldByClass(ZipCode6.class);
  }

  public StructureSales getStructureSales() {
    return getFieldByClass(StructureSales.class);
  }

  public Directory getDirectory() {
    return getFieldByClass(Directory.class);
  }

  public ActiveCheckBox getActiveCheckBox() {
    return getFieldByClass(ActiveCheckBox.class);
  }

  public ZipTypeCode getZipTypeCode() {
    return getFieldByClass(ZipTypeCode.class);
  }

  public DistributionArea getDistributionArea() {
    return getFieldByClass(DistributionArea.class);
  }

  public DirectoryLocation getDirectoryLocation() {
    return getFieldByClass(DirectoryLocation.class);
  }

  /**
   * CscOpenFrom and CscOpenTo hold two separate Date values, and nothing here checks that one
   * comes before the other.
   */
  public CscOpenFrom getCscOpenFrom() {
    return getFieldByClass(CscOpenFrom.class);
  }

  public CscOpenTo getCscOpenTo() {
    return getFieldByClass(CscOpenTo.class);
  }

  public static class MunicipalityNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Municipality extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LocationSize extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipCode6 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StructureSales extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Directory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ActiveCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipTypeCode extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DistributionArea extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DirectoryLocation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The time machine box of this form; its getChangesTable finds the project's LcmChangesTable
   * instance by class.
   */
  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    public LcmChangesTable getChangesTable() {
      return getFieldByClass(LcmChangesTable.class);
    }

    /**
     * Subclasses the inherited ChangesTable type, so code written against ChangesTable also
     * accepts it.
     */
    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      /**
       * Adds a district Uid to each change row. It is a plain member and stays null until
       * setDistrict is called.
       */
      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;

        private Uid m_district;

        public Uid getDistrict() {
          return m_district;
        }

        public void setDistrict(Uid district) {
          m_district = district;
        }
      }
    }
  }
}
