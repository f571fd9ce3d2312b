package ch.local.crm.shared.live.correction.report;

/**
 * Filter of the page of the reports of customers to dig out (no target complex yet).
 */
public class LcmDuplicateReportDigOutTablePageParam extends AbstractLcmDuplicateReportTablePageParam {
  /**
   * Declares no fields, so every filter it has comes from the abstract parameter class.
   */
  private static final long serialVersionUID = 1L;
}
