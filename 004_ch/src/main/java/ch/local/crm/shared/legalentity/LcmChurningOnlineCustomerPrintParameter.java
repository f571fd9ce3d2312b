package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Months without printed material after which an online customer counts as churned for print. (12 unless set).
 */
public class LcmChurningOnlineCustomerPrintParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Months, not days: 12 here means one year without printed material.
    return 12L;
  }
}
