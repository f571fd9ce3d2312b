/*
 * Holds the rows of the REST log table. Each typed row has a key, duration, identity, method,
 * path, response code and log time. getRows and addRow narrow the base class results to that row
 * type by casting.
 */
package ch.local.crm.shared.log.rest;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the REST log table page.
 */
public class LcmRestLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmRestLogTableRowData[] getRows() {
    // Casts the array from the base class. The cast throws ClassCastException if that array was
    // created with a different component type.
    return (LcmRestLogTableRowData[]) super.getRows();
  }

  @Override
  public LcmRestLogTableRowData addRow() {
    // Applies the same cast to a single new row, which callers then fill through the row's
    // setters.
    return (LcmRestLogTableRowData) super.addRow();
  }

  public static class LcmRestLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Every column is a nullable wrapper or reference, so a row can have gaps instead of default
     * values such as zero.
     */
    private LcmRestLogKey m_lcmRestLogKey;
    private Long m_callDuration;
    private String m_identity;
    private String m_method;
    private String m_path;
    private Integer m_responseCode;
    private Date m_evtLog;

    public LcmRestLogKey getLcmRestLogKey() {
      return m_lcmRestLogKey;
    }

    public void setLcmRestLogKey(LcmRestLogKey lcmRestLogKey) {
      m_lcmRestLogKey = lcmRestLogKey;
    }

    public Long getCallDuration() {
      return m_callDuration;
    }

    public void setCallDuration(Long callDuration) {
      m_callDuration = callDuration;
    }

    public String getIdentity() {
      return m_identity;
    }

    public void setIdentity(String identity) {
      m_identity = identity;
    }

    public String getMethod() {
      return m_method;
    }

    public void setMethod(String method) {
      m_method = method;
    }

    public String getPath() {
      return m_path;
    }

    public void setPath(String path) {
      m_path = path;
    }

    public Integer getResponseCode() {
      return m_responseCode;
    }

    public void setResponseCode(Integer responseCode) {
      m_responseCode = responseCode;
    }

    public Date getEvtLog() {
      return m_evtLog;
    }

    public void setEvtLog(Date evtLog) {
      m_evtLog = evtLog;
    }
  }
}
