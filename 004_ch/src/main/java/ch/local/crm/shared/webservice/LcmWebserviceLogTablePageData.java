/*
 * Page data of the web service log table: typed row access on top of AbstractTablePageData plus a
 * row class with one field per column. getRows and addRow only narrow the superclass results by
 * cast; a row is added with addRow and then filled through its setters.
 */
package ch.local.crm.shared.webservice;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the SOAP web service log table page; the call duration is in seconds.
 */
public class LcmWebserviceLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmWebserviceLogTableRowData[] getRows() {
    // The array cast succeeds only if the superclass builds its array with this row class as
    // component type; an array of the base row type throws ClassCastException even if every
    // element is of this class.
    return (LcmWebserviceLogTableRowData[]) super.getRows();
  }

  @Override
  public LcmWebserviceLogTableRowData addRow() {
    // Same narrowing for a single new row; it fails with ClassCastException if the superclass
    // creates a row of another class.
    return (LcmWebserviceLogTableRowData) super.addRow();
  }

  public static class LcmWebserviceLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * All columns are wrapper or reference types, so each may be null until its setter is called.
     */
    private LcmWebserviceLogKey m_webserviceLogKey;
    private String m_type;
    private Long m_callDuration;
    private Date m_evtIn;
    private Long m_lengthIn;
    private String m_xmlIn;
    private Date m_evtOut;
    private Long m_lengthOut;
    private String m_xmlOut;

    public LcmWebserviceLogKey getWebserviceLogKey() {
      return m_webserviceLogKey;
    }

    public void setWebserviceLogKey(LcmWebserviceLogKey webserviceLogKey) {
      m_webserviceLogKey = webserviceLogKey;
    }

    public String getType() {
      return m_type;
    }

    public void setType(String type) {
      m_type = type;
    }

    public Long getCallDuration() {
      return m_callDuration;
    }

    public void setCallDuration(Long callDuration) {
      m_callDuration = callDuration;
    }

    public Date getEvtIn() {
      return m_evtIn;
    }

    public void setEvtIn(Date evtIn) {
      m_evtIn = evtIn;
    }

    public Long getLengthIn() {
      return m_lengthIn;
    }

    public void setLengthIn(Long lengthIn) {
      m_lengthIn = lengthIn;
    }

    public String getXmlIn() {
      return m_xmlIn;
    }

    public void setXmlIn(String xmlIn) {
      m_xmlIn = xmlIn;
    }

    public Date getEvtOut() {
      return m_evtOut;
    }

    public void setEvtOut(Date evtOut) {
      m_evtOut = evtOut;
    }

    public Long getLengthOut() {
      return m_lengthOut;
    }

    public void setLengthOut(Long lengthOut) {
      m_lengthOut = lengthOut;
    }

    public String getXmlOut() {
      return m_xmlOut;
    }

    public void setXmlOut(String xmlOut) {
      m_xmlOut = xmlOut;
    }
  }
}
