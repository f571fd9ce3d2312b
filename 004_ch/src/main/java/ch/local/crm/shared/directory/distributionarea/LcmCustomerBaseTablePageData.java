/*
 * Holds the rows of the customer base table. Each row has a distribution area with its directory,
 * edition number, three edition dates, region, district and three customer counts. getRows and
 * addRow narrow the base class results to the nested row type. Every field is a wrapper or Uid
 * that starts null, and a row only stores what it is given.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the customer base table page: per distribution area its directory edition dates, region and district and the number of customers (with and without advertising products).
 */
public class LcmCustomerBaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCustomerBaseTableRowData[] getRows() {
    // The cast needs the base array to be created with LcmCustomerBaseTableRowData as its
    // component type; otherwise ClassCastException is thrown.
    return (LcmCustomerBaseTableRowData[]) super.getRows();
  }

  @Override
  public LcmCustomerBaseTableRowData addRow() {
    // Returns the appended row so the caller can fill its cells, all of which are null until set.
    return (LcmCustomerBaseTableRowData) super.addRow();
  }

  public static class LcmCustomerBaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * distributionAreaKey and distributionArea are both Uids and are set separately; nothing here
     * requires them to be equal.
     */
    private Uid m_distributionAreaKey;
    private Uid m_distributionArea;
    private Uid m_directory;
    private Integer m_edition;
    /**
     * The three evt dates are independent, and no order between contract deadline, book close and
     * editorial deadline is checked.
     */
    private Date m_evtContractDeadline;
    private Date m_evtBookClose;
    private Date m_evtEditorialDeadlineFS;
    private Uid m_region;
    private Uid m_district;
    /**
     * The three counts are Longs set one by one, and the row neither derives nor checks them. For
     * example, 10 customers split into 6 with and 5 without an ad product are stored as given.
     */
    private Long m_numberCustomers;
    private Long m_numberCustomersWithAdProduct;
    private Long m_numberCustomersWithoutAdProduct;

    public Uid getDistributionAreaKey() {
      return m_distributionAreaKey;
    }

    public void setDistributionAreaKey(Uid distributionAreaKey) {
      m_distributionAreaKey = distributionAreaKey;
    }

    public Uid getDistributionArea() {
      return m_distributionArea;
    }

    public void setDistributionArea(Uid distributionArea) {
      m_distributionArea = distributionArea;
    }

    public Uid getDirectory() {
      return m_directory;
    }

    public void setDirectory(Uid directory) {
      m_directory = directory;
    }

    public Integer getEdition() {
      return m_edition;
    }

    public void setEdition(Integer edition) {
      m_edition = edition;
    }

    public Date getEvtContractDeadline() {
      return m_evtContractDeadline;
    }

    public void setEvtContractDeadline(Date evtContractDeadline) {
      m_evtContractDeadline = evtContractDeadline;
    }

    public Date getEvtBookClose() {
      return m_evtBookClose;
    }

    public void setEvtBookClose(Date evtBookClose) {
      m_evtBookClose = evtBookClose;
    }

    public Date getEvtEditorialDeadlineFS() {
      return m_evtEditorialDeadlineFS;
    }

    public void setEvtEditorialDeadlineFS(Date evtEditorialDeadlineFS) {
      m_evtEditorialDeadlineFS = evtEditorialDeadlineFS;
    }

    public Uid getRegion() {
      return m_region;
    }

    public void setRegion(Uid region) {
      m_region = region;
    }

    public Uid getDistrict() {
      return m_district;
    }

    public void setDistrict(Uid district) {
      m_district = district;
    }

    public Long getNumberCustomers() {
      return m_numberCustomers;
    }

    public void setNumberCustomers(Long numberCustomers) {
      m_numberCustomers = numberCustomers;
    }

    public Long getNumberCustomersWithAdProduct() {
      return m_numberCustomersWithAdProduct;
    }

    public void setNumberCustomersWithAdProduct(Long numberCustomersWithAdProduct) {
      m_numberCustomersWithAdProduct = numberCustomersWithAdProduct;
    }

    public Long getNumberCustomersWithoutAdProduct() {
      return m_numberCustomersWithoutAdProduct;
    }

    public void setNumberCustomersWithoutAdProduct(Long numberCustomersWithoutAdProduct) {
      m_numberCustomersWithoutAdProduct = numberCustomersWithoutAdProduct;
    }
  }
}
