/*
 * Table page data for duplicates matched by hand to a target complex. Each row extends the shared
 * report row with the target complex's name, its No as text and its Nr as a Long.
 */
package ch.local.crm.shared.live.correction.report;

/**
 * The page of the customers matched by hand to a target complex.
 */
public class LcmManualDuplicateMatchingReportTablePageData extends AbstractLcmDuplicateReportTablePageData {
  private static final long serialVersionUID = 1L;

  public static class LcmManualDuplicateMatchingReportTableRowData extends AbstractLcmDuplicateReportTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The three target complex values are set independently, and nothing here keeps them
     * consistent with one another.
     */
    private String m_targetComplexName;
    private String m_targetComplexNo;
    private Long m_targetComplexNr;

    public String getTargetComplexName() {
      return m_targetComplexName;
    }

    public void setTargetComplexName(String targetComplexName) {
      m_targetComplexName = targetComplexName;
    }

    public String getTargetComplexNo() {
      return m_targetComplexNo;
    }

    public void setTargetComplexNo(String targetComplexNo) {
      m_targetComplexNo = targetComplexNo;
    }

    public Long getTargetComplexNr() {
      return m_targetComplexNr;
    }

    public void setTargetComplexNr(Long targetComplexNr) {
      m_targetComplexNr = targetComplexNr;
    }
  }
}
