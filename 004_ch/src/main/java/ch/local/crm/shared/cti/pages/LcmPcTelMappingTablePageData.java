/*
 * Table page data of the pc / phone mapping page. The overrides narrow the base class's row
 * methods to LcmPcTelMappingTableRowData, and each row bean holds one mapping's key, agent id,
 * host, last login and internal phone.
 */
package ch.local.crm.shared.cti.pages;

import ch.local.crm.shared.cti.model.LcmPcTelMapKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the pc / phone mapping table page.
 */
public class LcmPcTelMappingTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmPcTelMappingTableRowData addRow() {
    return (LcmPcTelMappingTableRowData) super.addRow();
  }

  @Override
  public LcmPcTelMappingTableRowData addRow(int rowState) {
    return (LcmPcTelMappingTableRowData) super.addRow(rowState);
  }

  /**
   * Row factory for this page; addRow casts what the base class adds to this type, so both must
   * agree on the row class.
   */
  @Override
  public LcmPcTelMappingTableRowData createRow() {
    return new LcmPcTelMappingTableRowData();
  }

  /**
   * Tells the base class which row class the page holds; getRows casts the array to that type, so
   * this must name the same class as createRow builds.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return LcmPcTelMappingTableRowData.class;
  }

  @Override
  public LcmPcTelMappingTableRowData[] getRows() {
    return (LcmPcTelMappingTableRowData[]) super.getRows();
  }

  /**
   * Casts the row at the given index; it is only as valid as the rows added through createRow.
   */
  @Override
  public LcmPcTelMappingTableRowData rowAt(int index) {
    return (LcmPcTelMappingTableRowData) super.rowAt(index);
  }

  /**
   * One mapping row; every field is nullable and stays null until its setter is called.
   */
  public static class LcmPcTelMappingTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Typed key of the mapping, the link back to the stored record.
     */
    private LcmPcTelMapKey m_lcmPcTelMappingKey;
    private String m_agentId;
    private String m_host;
    private Date m_lastLogin;
    private String m_phoneInternal;

    public LcmPcTelMapKey getLcmPcTelMappingKey() {
      return m_lcmPcTelMappingKey;
    }

    public void setLcmPcTelMappingKey(LcmPcTelMapKey lcmPcTelMappingKey) {
      m_lcmPcTelMappingKey = lcmPcTelMappingKey;
    }

    public String getAgentId() {
      return m_agentId;
    }

    public void setAgentId(String agentId) {
      m_agentId = agentId;
    }

    public String getHost() {
      return m_host;
    }

    public void setHost(String host) {
      m_host = host;
    }

    public Date getLastLogin() {
      return m_lastLogin;
    }

    /**
     * Stores the Date reference as given, so a caller that later changes that Date also changes
     * the row.
     */
    public void setLastLogin(Date lastLogin) {
      m_lastLogin = lastLogin;
    }

    public String getPhoneInternal() {
      return m_phoneInternal;
    }

    public void setPhoneInternal(String phoneInternal) {
      m_phoneInternal = phoneInternal;
    }
  }
}
