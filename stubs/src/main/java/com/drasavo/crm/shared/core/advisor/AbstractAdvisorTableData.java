// Stand-in for the host platform's AbstractAdvisorTableData: the table of the advisors of a customer (user, advisor type, whether the advisor's person is active).
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractAdvisorTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractAdvisorTableRowData[] getRows() {
    return (AbstractAdvisorTableRowData[]) super.getRows();
  }

  public abstract static class AbstractAdvisorTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private IAdvisorKey m_key;
    private UserKey m_advisorUser;
    private Uid m_type;
    private Boolean m_advisorPersonActive;

    /**
     * The stored advisor (null for a new row).
     */
    public IAdvisorKey getKey() {
      return m_key;
    }

    public void setKey(IAdvisorKey key) {
      m_key = key;
    }

    public UserKey getAdvisorUser() {
      return m_advisorUser;
    }

    public void setAdvisorUser(UserKey advisorUser) {
      m_advisorUser = advisorUser;
    }

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    public Boolean getAdvisorPersonActive() {
      return m_advisorPersonActive;
    }

    public void setAdvisorPersonActive(Boolean advisorPersonActive) {
      m_advisorPersonActive = advisorPersonActive;
    }
  }
}
