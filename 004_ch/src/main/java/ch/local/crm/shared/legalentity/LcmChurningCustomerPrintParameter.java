package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Months without printed material after which a print customer counts as churned. (12 unless set).
 */
public class LcmChurningCustomerPrintParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Counted in months, so the default of 12 spans one year.
    return 12L;
  }
}
