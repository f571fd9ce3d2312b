package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Months after the end of the last online product after which an online customer counts as churned. (12 unless set).
 */
public class LcmChurningCustomerOnlineParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    // Used only when no value is set; 12 months is one year.
    return 12L;
  }
}
