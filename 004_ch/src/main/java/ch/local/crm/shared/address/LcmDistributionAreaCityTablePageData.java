/*
 * Narrows the city table page data again, to rows that add customer counts and a date to every
 * column of LcmCityTableRowData. getRows and addRow cast the parent's results once more, so the
 * rows must really be of the nested row type.
 */
package ch.local.crm.shared.address;

import java.util.Date;

/**
 * Rows of the table of the cities of one distribution area, with their number of customers (with and without advertising products) and the editorial deadline.
 */
public class LcmDistributionAreaCityTablePageData extends LcmCityTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * For example, a row array of runtime type LcmDistributionAreaCityTableRowData[] passes both
   * this cast and the parent's cast to LcmCityTableRowData[]. An array of plain
   * LcmCityTableRowData fails here with ClassCastException.
   */
  @Override
  public LcmDistributionAreaCityTableRowData[] getRows() {
    return (LcmDistributionAreaCityTableRowData[]) super.getRows();
  }

  @Override
  public LcmDistributionAreaCityTableRowData addRow() {
    return (LcmDistributionAreaCityTableRowData) super.addRow();
  }

  public static class LcmDistributionAreaCityTableRowData extends LcmCityTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The three counts are Long values, each possibly null. The row does not compute one from the
     * others, so nothing here makes the total equal the sum of the with and without counts.
     */
    private Long m_lcmNumberCustomers;
    private Long m_lcmNumberCustomersWithAdProduct;
    private Long m_lcmNumberCustomersWithoutAdProduct;
    /**
     * This Date is set and read as it is, and nothing here compares it with the row's other dates.
     */
    private Date m_evtEditorialDeadlineFS;

    public Long getLcmNumberCustomers() {
      return m_lcmNumberCustomers;
    }

    public void setLcmNumberCustomers(Long lcmNumberCustomers) {
      m_lcmNumberCustomers = lcmNumberCustomers;
    }

    public Long getLcmNumberCustomersWithAdProduct() {
      return m_lcmNumberCustomersWithAdProduct;
    }

    public void setLcmNumberCustomersWithAdProduct(Long lcmNumberCustomersWithAdProduct) {
      m_lcmNumberCustomersWithAdProduct = lcmNumberCustomersWithAdProduct;
    }

    public Long getLcmNumberCustomersWithoutAdProduct() {
      return m_lcmNumberCustomersWithoutAdProduct;
    }

    public void setLcmNumberCustomersWithoutAdProduct(Long lcmNumberCustomersWithoutAdProduct) {
      m_lcmNumberCustomersWithoutAdProduct = lcmNumberCustomersWithoutAdProduct;
    }

    public Date getEvtEditorialDeadlineFS() {
      return m_evtEditorialDeadlineFS;
    }

    public void setEvtEditorialDeadlineFS(Date evtEditorialDeadlineFS) {
      m_evtEditorialDeadlineFS = evtEditorialDeadlineFS;
    }
  }
}
