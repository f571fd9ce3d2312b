package ch.local.crm.shared.precomputedcustomerdata;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Recomputes the precomputed customer data columns.
 */
public interface ILcmPrecomputedCustomerDataProcessService extends IService {

  /**
   * Outcome of recomputing columns, with the text the job log shows.
   */
  enum ColumnCalculationStatus {
    OK("All precomputed customer data columns were recalculated."),
    WARNING("Some precomputed customer data columns could not be recalculated."),
    CANCELLED_DUE_TO_TIME_LIMIT("The recalculation stopped at its time limit; the remaining columns follow in the next run.");

    private final String m_logMessage;

    ColumnCalculationStatus(String logMessage) {
      m_logMessage = logMessage;
    }

    public String getLogMessage() {
      return m_logMessage;
    }
  }

  ColumnCalculationStatus recalculateUserColumns(long remainingTimeMillis) throws ProcessingException;

  void recalculateSystemColumns() throws ProcessingException;
}
