/*
 * Base of the duplicate report table data. The page holds rows, and the abstract row carries the
 * fields every duplicate report shows: external customer key, master flag, timestamp, customer to
 * shift with its number, source complex and status. Subclasses such as the complex change page add
 * their own row fields by extending the abstract row.
 */
package ch.local.crm.shared.live.correction.report;

import java.util.Date;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the duplicate report pages: one row per reported external customer with its current
 * complex and report status.
 */
public abstract class AbstractLcmDuplicateReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public abstract static class AbstractLcmDuplicateReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the reported external customer. The page service's setStatus takes an array of keys
     * of this type.
     */
    private ILcmExtJoinKey m_lcmExtJoinKey;
    /**
     * Boxed, so a row can leave the master flag unknown (null).
     */
    private Boolean m_isMaster;
    private Date m_timestamp;
    private String m_recordToShift;
    private String m_customerNoRecordToShift;
    private String m_sourceComplexName;
    /**
     * The source complex has both a String number and a separate Long number. Nothing here ties
     * the two together, so whoever fills a row must set both.
     */
    private String m_sourceComplexNo;
    private Long m_sourceComplexNr;
    /**
     * A single status Uid per row, while the search form filters on an array of them.
     */
    private Uid m_status;

    public ILcmExtJoinKey getLcmExtJoinKey() {
      return m_lcmExtJoinKey;
    }

    public void setLcmExtJoinKey(ILcmExtJoinKey lcmExtJoinKey) {
      m_lcmExtJoinKey = lcmExtJoinKey;
    }

    public Boolean getIsMaster() {
      return m_isMaster;
    }

    public void setIsMaster(Boolean isMaster) {
      m_isMaster = isMaster;
    }

    public Date getTimestamp() {
      return m_timestamp;
    }

    public void setTimestamp(Date timestamp) {
      m_timestamp = timestamp;
    }

    public String getRecordToShift() {
      return m_recordToShift;
    }

    public void setRecordToShift(String recordToShift) {
      m_recordToShift = recordToShift;
    }

    public String getCustomerNoRecordToShift() {
      return m_customerNoRecordToShift;
    }

    public void setCustomerNoRecordToShift(String customerNoRecordToShift) {
      m_customerNoRecordToShift = customerNoRecordToShift;
    }

    public String getSourceComplexName() {
      return m_sourceComplexName;
    }

    public void setSourceComplexName(String sourceComplexName) {
      m_sourceComplexName = sourceComplexName;
    }

    public String getSourceComplexNo() {
      return m_sourceComplexNo;
    }

    public void setSourceComplexNo(String sourceComplexNo) {
      m_sourceComplexNo = sourceComplexNo;
    }

    public Long getSourceComplexNr() {
      return m_sourceComplexNr;
    }

    public void setSourceComplexNr(Long sourceComplexNr) {
      m_sourceComplexNr = sourceComplexNr;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
  }
}
