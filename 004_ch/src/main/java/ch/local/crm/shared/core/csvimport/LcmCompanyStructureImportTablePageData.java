/*
 * Table page data for the company structure import log. getRows and addRow are narrowed to the
 * nested typed row, which holds the log key, the import date, the name, the group and company
 * numbers as text, and a message.
 */
package ch.local.crm.shared.core.csvimport;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the company structure import log table page.
 */
public class LcmCompanyStructureImportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmCompanyStructureImportTableRowData[] getRows() {
    // Downcast of the inherited array; it succeeds only when the superclass creates arrays of the
    // nested row type, and otherwise throws ClassCastException.
    return (LcmCompanyStructureImportTableRowData[]) super.getRows();
  }

  @Override
  public LcmCompanyStructureImportTableRowData addRow() {
    return (LcmCompanyStructureImportTableRowData) super.addRow();
  }

  public static class LcmCompanyStructureImportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private LcmCompanyStructureImportLogKey m_lcmCompanyStructureImportLogKey;
    private Date m_date;
    private String m_name;
    /**
     * Group and company numbers are stored as Strings, so a value such as 007 keeps its leading
     * zeros instead of becoming the number 7.
     */
    private String m_groupNo;
    private String m_companyNo;
    /**
     * Free-text message for each log row; nothing here limits its length or content.
     */
    private String m_message;

    public LcmCompanyStructureImportLogKey getLcmCompanyStructureImportLogKey() {
      return m_lcmCompanyStructureImportLogKey;
    }

    public void setLcmCompanyStructureImportLogKey(LcmCompanyStructureImportLogKey lcmCompanyStructureImportLogKey) {
      m_lcmCompanyStructureImportLogKey = lcmCompanyStructureImportLogKey;
    }

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public String getGroupNo() {
      return m_groupNo;
    }

    public void setGroupNo(String groupNo) {
      m_groupNo = groupNo;
    }

    public String getCompanyNo() {
      return m_companyNo;
    }

    public void setCompanyNo(String companyNo) {
      m_companyNo = companyNo;
    }

    public String getMessage() {
      return m_message;
    }

    public void setMessage(String message) {
      m_message = message;
    }
  }
}
