package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * In how many office days a new complaint is due.
 */
public class LcmComplaintDefaultDueDateInDaysParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Used when no value is stored for the parameter: a new complaint is due five office days
    // later.
    return 5L;
  }
}
