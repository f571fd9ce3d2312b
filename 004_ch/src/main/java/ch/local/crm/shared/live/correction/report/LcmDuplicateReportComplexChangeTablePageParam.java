package ch.local.crm.shared.live.correction.report;

/**
 * Filter of the page of the automatic reports of customers to move to another complex.
 */
public class LcmDuplicateReportComplexChangeTablePageParam extends AbstractLcmDuplicateReportTablePageParam {
  /**
   * Declares no fields, so every filter it has comes from the abstract parameter class.
   */
  private static final long serialVersionUID = 1L;
}
