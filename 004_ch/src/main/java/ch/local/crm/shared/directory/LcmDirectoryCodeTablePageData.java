/*
 * Table page data of the directory code page. Its getRows and addRow overrides narrow the base
 * class's results to LcmDirectoryCodeTableRowData, a row bean with the general code columns plus
 * the directory number.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the directory code table page.
 */
public class LcmDirectoryCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Covariant override that casts the base class's row array to this page's row type.
   */
  @Override
  public LcmDirectoryCodeTableRowData[] getRows() {
    return (LcmDirectoryCodeTableRowData[]) super.getRows();
  }

  /**
   * Casts the newly added row to the directory row type.
   */
  @Override
  public LcmDirectoryCodeTableRowData addRow() {
    return (LcmDirectoryCodeTableRowData) super.addRow();
  }

  /**
   * One directory row; every field is boxed or an object, so each cell can be null until it is
   * set.
   */
  public static class LcmDirectoryCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Uid of the directory code, the identity of the row.
     */
    private Uid m_codeUid;
    private Boolean m_protected;
    private String m_name;
    private String m_description;
    /**
     * Sort position as a nullable Long.
     */
    private Long m_orderBy;
    private String m_extKey;
    /**
     * Numeric calculation value, kept beside the uid-typed calcSmart; both may be null.
     */
    private Double m_calcValue;
    private Uid m_calcSmart;
    /**
     * Active flag; null means unset, which differs from false.
     */
    private Boolean m_active;
    /**
     * Directory number as text, the only column this row adds to the general code columns.
     */
    private String m_directoryNo;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * The parameter is named protectedCode because protected is reserved in Java.
     */
    public void setProtected(Boolean protectedCode) {
      m_protected = protectedCode;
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

    public Long getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Long orderBy) {
      m_orderBy = orderBy;
    }

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }

    public Double getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(Double calcValue) {
      m_calcValue = calcValue;
    }

    public Uid getCalcSmart() {
      return m_calcSmart;
    }

    public void setCalcSmart(Uid calcSmart) {
      m_calcSmart = calcSmart;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }

    public String getDirectoryNo() {
      return m_directoryNo;
    }

    public void setDirectoryNo(String directoryNo) {
      m_directoryNo = directoryNo;
    }
  }
}
