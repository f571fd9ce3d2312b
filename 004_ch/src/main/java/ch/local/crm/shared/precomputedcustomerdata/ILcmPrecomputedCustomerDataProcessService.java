/*
 * Declares the service that creates, stores, deletes, activates and deactivates precomputed
 * customer data columns and starts their recalculation. User columns are recalculated against a
 * remaining time budget and report their outcome through the nested enum. System columns are
 * recalculated with no budget and return no result.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
    /**
     * Each constant carries its job log text, which getLogMessage returns unchanged.
     */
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

  LcmPrecomputedCustomerDataCodeFormData create(LcmPrecomputedCustomerDataCodeFormData formData) throws ProcessingException;

  /**
   * Besides the code parameter and form data, store takes two flags saying whether the search form
   * or the names changed, and returns form data.
   */
  LcmPrecomputedCustomerDataCodeFormData store(CodeFormParam param, LcmPrecomputedCustomerDataCodeFormData formData, boolean searchFormChanged, boolean namesChanged) throws ProcessingException;

  /**
   * Looks up the descriptor of one custom column by its Uid key.
   */
  CustomColumnDescriptor loadColumnDescriptor(Uid customColumnKey) throws ProcessingException;

  void delete(Uid uid) throws ProcessingException;

  /**
   * Whether the job that recomputes the user columns is running now.
   */
  boolean isJobRunning();

  /**
   * Activate and deactivate each take the selected code Uids as an array.
   */
  void activate(Uid[] selectedValues) throws ProcessingException;

  void deactivate(Uid[] selectedValues) throws ProcessingException;

  /**
   * The caller passes the milliseconds still available for this run. The result is OK, WARNING or
   * CANCELLED_DUE_TO_TIME_LIMIT, and its getLogMessage gives the matching log text.
   */
  ColumnCalculationStatus recalculateUserColumns(long remainingTimeMillis) throws ProcessingException;

  /**
   * Unlike the user column recalculation, this takes no time budget and returns no status.
   */
  void recalculateSystemColumns() throws ProcessingException;
}
