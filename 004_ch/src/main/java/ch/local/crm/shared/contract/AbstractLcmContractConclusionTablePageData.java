/*
 * Table page data whose rows each carry four user keys. Subclasses narrow the row type, and the
 * overrides of getRows and addRow cast the base results to that row type.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the LcmContractConclusion table pages. Columns without a property of their own are kept
 * as custom column values of the rows.
 */
public abstract class AbstractLcmContractConclusionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast succeeds only when the base returns an array created with this row type or a subtype
   * of it; otherwise it throws ClassCastException.
   */
  @Override
  public AbstractLcmContractConclusionTableRowData[] getRows() {
    return (AbstractLcmContractConclusionTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmContractConclusionTableRowData addRow() {
    // Returns the row the base adds, cast to this row type.
    return (AbstractLcmContractConclusionTableRowData) super.addRow();
  }

  /**
   * Each user key is null until it is set, and the setters store any value, null included.
   */
  public abstract static class AbstractLcmContractConclusionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private UserKey m_admUser;
    private UserKey m_regionLeader;
    private UserKey m_regionDirector;
    private UserKey m_summary;

    public UserKey getAdmUser() {
      return m_admUser;
    }

    public void setAdmUser(UserKey admUser) {
      m_admUser = admUser;
    }

    public UserKey getRegionLeader() {
      return m_regionLeader;
    }

    public void setRegionLeader(UserKey regionLeader) {
      m_regionLeader = regionLeader;
    }

    public UserKey getRegionDirector() {
      return m_regionDirector;
    }

    public void setRegionDirector(UserKey regionDirector) {
      m_regionDirector = regionDirector;
    }

    public UserKey getSummary() {
      return m_summary;
    }

    public void setSummary(UserKey summary) {
      m_summary = summary;
    }
  }
}
