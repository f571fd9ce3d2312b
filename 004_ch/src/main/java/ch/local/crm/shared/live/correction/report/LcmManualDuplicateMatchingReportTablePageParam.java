package ch.local.crm.shared.live.correction.report;

/**
 * Filter of the page of the reports matched by hand to a target complex.
 */
public class LcmManualDuplicateMatchingReportTablePageParam extends AbstractLcmDuplicateReportTablePageParam {
  /**
   * Declares no fields, so every filter it has comes from the abstract parameter class.
   */
  private static final long serialVersionUID = 1L;
}
