/*
 * Serves as the base for table page data of precomputed customer data columns, with an abstract
 * row class that concrete pages extend. The getRows and addRow overrides narrow the inherited
 * results to that row type by casting, so they work only when the page's rows are of that class.
 * Each row is a bean of nullable boxed values describing one column code and its last calculation.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the precomputed customer data column table pages: the column code with its last
 * calculation.
 */
public abstract class AbstractLcmPrecomputedCustomerDataTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The array cast succeeds when the runtime array is of this row class or of a subclass array, so
   * a page must create its row array with a matching type.
   */
  @Override
  public AbstractLcmPrecomputedCustomerDataTableRowData[] getRows() {
    return (AbstractLcmPrecomputedCustomerDataTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmPrecomputedCustomerDataTableRowData addRow() {
    // Narrows the row returned by the inherited addRow, so callers can use the setters below
    // without casting.
    return (AbstractLcmPrecomputedCustomerDataTableRowData) super.addRow();
  }

  public abstract static class AbstractLcmPrecomputedCustomerDataTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;
    /**
     * Boxed Boolean: null is a third state besides true and false, so unboxing it without a check
     * throws NullPointerException. The same holds for every boxed field below, and all of them
     * start as null.
     */
    private Boolean m_isBuiltin;
    private String m_name;
    private String m_description;
    private Date m_lastUpdate;
    /**
     * Holds the duration of the last calculation as a Double; this class does not fix the unit.
     */
    private Double m_lastDuration;
    private Uid m_status;
    private String m_path;
    private Boolean m_active;
    /**
     * The order value is a Long and stays null until setOrder runs.
     */
    private Long m_order;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public Boolean getIsBuiltin() {
      return m_isBuiltin;
    }

    public void setIsBuiltin(Boolean isBuiltin) {
      m_isBuiltin = isBuiltin;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    public Date getLastUpdate() {
      return m_lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
      m_lastUpdate = lastUpdate;
    }

    public Double getLastDuration() {
      return m_lastDuration;
    }

    public void setLastDuration(Double lastDuration) {
      m_lastDuration = lastDuration;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public String getPath() {
      return m_path;
    }

    public void setPath(String path) {
      m_path = path;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public Long getOrder() {
      return m_order;
    }

    public void setOrder(Long order) {
      m_order = order;
    }
  }
}
