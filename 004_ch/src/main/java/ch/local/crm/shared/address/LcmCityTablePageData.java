/*
 * Defines the row data of the city table page. The row type adds project columns to the core city
 * row, and the page data narrows getRows and addRow to that row type. Rows are mutable beans whose
 * fields start as null and are filled one setter at a time. LcmDistributionAreaCityTablePageData
 * builds on both types once more.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityTablePageData;
import com.drasavo.crm.shared.core.address.CityTablePageData.CityTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

/**
 * Rows of the city table page of this project: the platform's city columns plus directory, location, sales structure, distribution area, location size, zip code type and the customer service center opening dates.
 */
public class LcmCityTablePageData extends CityTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast works only if the array from super has a runtime component type of
   * LcmCityTableRowData or a subtype. Because arrays are covariant, an
   * LcmDistributionAreaCityTableRowData[] passes too, which lets the subclass narrow again.
   */
  @Override
  public LcmCityTableRowData[] getRows() {
    return (LcmCityTableRowData[]) super.getRows();
  }

  /**
   * The same rule holds for a single row: it casts whatever super.addRow creates, so that row must
   * be an LcmCityTableRowData or the call throws ClassCastException.
   */
  @Override
  public LcmCityTableRowData addRow() {
    return (LcmCityTableRowData) super.addRow();
  }

  public static class LcmCityTableRowData extends CityTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every member is an object type, so each can be null, including the Boolean active flag and
     * the Long quantity.
     */
    private String m_lcmZipCode6;
    private Uid m_lcmCityDirectory;
    private Uid m_lcmCityDirectoryLocation;
    private Uid m_lcmStructureSales;
    private Uid m_lcmDistributionArea;
    private Boolean m_lcmActive;
    /**
     * District and region sit beside the sales structure Uid as separate code values, and this row
     * does not keep them consistent with one another.
     */
    private Uid m_lcmDistrict;
    private Uid m_lcmRegion;
    private Uid m_lcmCityLocationSizeUid;
    private Uid m_lcmZipCodeType;
    /**
     * Two independent Date values; this row enforces no order between them.
     */
    private Date m_cscOpenFromDate;
    private Date m_cscOpenToDate;
    private Long m_quantity;
    /**
     * By name, this date and the Uid that follows form a pair, but they are set separately, so one
     * can be present without the other.
     */
    private Date m_lcmModifyInFutureDate;
    private Uid m_lcmModifyInFutureStructureSales;

    /**
     * Each getter and setter only reads or writes its own field; this row derives and checks no
     * values.
     */
    public String getLcmZipCode6() {
      return m_lcmZipCode6;
    }

    public void setLcmZipCode6(String lcmZipCode6) {
      m_lcmZipCode6 = lcmZipCode6;
    }

    public Uid getLcmCityDirectory() {
      return m_lcmCityDirectory;
    }

    public void setLcmCityDirectory(Uid lcmCityDirectory) {
      m_lcmCityDirectory = lcmCityDirectory;
    }

    public Uid getLcmCityDirectoryLocation() {
      return m_lcmCityDirectoryLocation;
    }

    public void setLcmCityDirectoryLocation(Uid lcmCityDirectoryLocation) {
      m_lcmCityDirectoryLocation = lcmCityDirectoryLocation;
    }

    public Uid getLcmStructureSales() {
      return m_lcmStructureSales;
    }

    public void setLcmStructureSales(Uid lcmStructureSales) {
      m_lcmStructureSales = lcmStructureSales;
    }

    public Uid getLcmDistributionArea() {
      return m_lcmDistributionArea;
    }

    public void setLcmDistributionArea(Uid lcmDistributionArea) {
      m_lcmDistributionArea = lcmDistributionArea;
    }

    public Boolean getLcmActive() {
      return m_lcmActive;
    }

    public void setLcmActive(Boolean lcmActive) {
      m_lcmActive = lcmActive;
    }

    public Uid getLcmDistrict() {
      return m_lcmDistrict;
    }

    public void setLcmDistrict(Uid lcmDistrict) {
      m_lcmDistrict = lcmDistrict;
    }

    public Uid getLcmRegion() {
      return m_lcmRegion;
    }

    public void setLcmRegion(Uid lcmRegion) {
      m_lcmRegion = lcmRegion;
    }

    public Uid getLcmCityLocationSizeUid() {
      return m_lcmCityLocationSizeUid;
    }

    public void setLcmCityLocationSizeUid(Uid lcmCityLocationSizeUid) {
      m_lcmCityLocationSizeUid = lcmCityLocationSizeUid;
    }

    public Uid getLcmZipCodeType() {
      return m_lcmZipCodeType;
    }

    public void setLcmZipCodeType(Uid lcmZipCodeType) {
      m_lcmZipCodeType = lcmZipCodeType;
    }

    public Date getCscOpenFromDate() {
      return m_cscOpenFromDate;
    }

    public void setCscOpenFromDate(Date cscOpenFromDate) {
      m_cscOpenFromDate = cscOpenFromDate;
    }

    public Date getCscOpenToDate() {
      return m_cscOpenToDate;
    }

    public void setCscOpenToDate(Date cscOpenToDate) {
      m_cscOpenToDate = cscOpenToDate;
    }

    public Long getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Long quantity) {
      m_quantity = quantity;
    }

    public Date getLcmModifyInFutureDate() {
      return m_lcmModifyInFutureDate;
    }

    public void setLcmModifyInFutureDate(Date lcmModifyInFutureDate) {
      m_lcmModifyInFutureDate = lcmModifyInFutureDate;
    }

    public Uid getLcmModifyInFutureStructureSales() {
      return m_lcmModifyInFutureStructureSales;
    }

    public void setLcmModifyInFutureStructureSales(Uid lcmModifyInFutureStructureSales) {
      m_lcmModifyInFutureStructureSales = lcmModifyInFutureStructureSales;
    }
  }
}
