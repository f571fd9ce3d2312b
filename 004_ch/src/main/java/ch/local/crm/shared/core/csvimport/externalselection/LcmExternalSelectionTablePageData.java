/*
 * Table page data for the list of external selections. Each row holds the key, name, creation date
 * and active flag. getRows and addRow narrow the base rows to that row type.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the external selection table page.
 */
public class LcmExternalSelectionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmExternalSelectionTableRowData[] getRows() {
    // The cast succeeds only when the base array was built with the nested row type.
    return (LcmExternalSelectionTableRowData[]) super.getRows();
  }

  @Override
  public LcmExternalSelectionTableRowData addRow() {
    return (LcmExternalSelectionTableRowData) super.addRow();
  }

  public static class LcmExternalSelectionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private LcmSelectionKey m_externalSelectionKey;
    private String m_externalSelectionName;
    /**
     * Date is mutable, and the setter and getter store and return the same instance.
     */
    private Date m_createDate;
    /**
     * Boxed, so a row may hold null as well as true or false.
     */
    private Boolean m_active;

    public LcmSelectionKey getExternalSelectionKey() {
      return m_externalSelectionKey;
    }

    public void setExternalSelectionKey(LcmSelectionKey externalSelectionKey) {
      m_externalSelectionKey = externalSelectionKey;
    }

    public String getExternalSelectionName() {
      return m_externalSelectionName;
    }

    public void setExternalSelectionName(String externalSelectionName) {
      m_externalSelectionName = externalSelectionName;
    }

    public Date getCreateDate() {
      return m_createDate;
    }

    public void setCreateDate(Date createDate) {
      m_createDate = createDate;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
  }
}
