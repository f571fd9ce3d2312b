package ch.local.crm.shared.live.correction.report;

import java.io.Serializable;

/**
 * Base of the filters of the duplicate report pages (the reports of customers to shift between
 * complexes).
 */
public abstract class AbstractLcmDuplicateReportTablePageParam implements Serializable {
  /**
   * Holds no filter fields itself. It only makes the page parameters Serializable.
   */
  private static final long serialVersionUID = 1L;
}
