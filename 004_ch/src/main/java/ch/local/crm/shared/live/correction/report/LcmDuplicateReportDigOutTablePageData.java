/*
 * Table page data for the dig-out duplicate report. Each row adds two code Uids to the columns the
 * shared abstract report row already carries: an advisory status and a company variety.
 */
package ch.local.crm.shared.live.correction.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The page of the customers to dig out, with advisory status and company variety.
 */
public class LcmDuplicateReportDigOutTablePageData extends AbstractLcmDuplicateReportTablePageData {
  private static final long serialVersionUID = 1L;

  public static class LcmDuplicateReportDigOutTableRowData extends AbstractLcmDuplicateReportTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Both Uids stay null until set. The setters store whatever is passed, null included, with no
     * check.
     */
    private Uid m_advisoryStatusUid;
    private Uid m_variety;

    public Uid getAdvisoryStatusUid() {
      return m_advisoryStatusUid;
    }

    public void setAdvisoryStatusUid(Uid advisoryStatusUid) {
      m_advisoryStatusUid = advisoryStatusUid;
    }

    public Uid getVariety() {
      return m_variety;
    }

    public void setVariety(Uid variety) {
      m_variety = variety;
    }
  }
}
