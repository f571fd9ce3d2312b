package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How many days after its end a finished case is still offered when a person or company is chosen in the process wizard.
 */
public class LcmCaseMaxAgeInDaysParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Used when nothing is configured: cases finished up to 30 days ago are still offered.
    return 30L;
  }
}
