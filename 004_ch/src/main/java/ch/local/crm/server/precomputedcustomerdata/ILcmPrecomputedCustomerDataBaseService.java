/*
 * Server service contract for precomputed customer data columns. It creates, stores and deletes
 * entries held in LcmPrecomputedCustomerDataCodeFormData, loads a column descriptor by key,
 * switches columns on or off, and recalculates user and system columns.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataCodeFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmPrecomputedCustomerDataBaseService extends IServerService {
  LcmPrecomputedCustomerDataCodeFormData create(LcmPrecomputedCustomerDataCodeFormData formData) throws ProcessingException;

  CustomColumnDescriptor loadColumnDescriptor(Uid customColumnKey) throws ProcessingException;

  LcmPrecomputedCustomerDataCodeFormData store(CodeFormParam codeFormParam, LcmPrecomputedCustomerDataCodeFormData formData, boolean validate, boolean autoCreate) throws ProcessingException;

  /**
   * Receives a remaining time budget in milliseconds and returns a ColumnCalculationStatus for the
   * caller to act on.
   */
  ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus recalculateUserColumns(long remainingTimeMillis) throws ProcessingException;

  void recalculateSystemColumns() throws ProcessingException;

  void delete(Uid key) throws ProcessingException;

  /**
   * Activation and deactivation take arrays of keys, so several columns change state in one call.
   */
  void activate(Uid[] keysToActivate) throws ProcessingException;

  void deactivate(Uid[] keysToDeactivate) throws ProcessingException;
}
