package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How many days from today a new due date of a receipt may lie at most, for users who may only change the due date.
 */
public class LcmReceiptMaxDueDateInFutureParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Used when no value is configured: the new due date may then be at most today plus 30 days.
    return 30L;
  }
}
