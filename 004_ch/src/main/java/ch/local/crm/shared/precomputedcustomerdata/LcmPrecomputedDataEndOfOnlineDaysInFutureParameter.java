package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How many days ahead an online product's end counts for the precomputed end of online (365
 * unless configured).
 */
public class LcmPrecomputedDataEndOfOnlineDaysInFutureParameter extends AbstractSqlParameter<Integer> {

  @Override
  protected Integer getConfiguredDefaultValue() {
    // Used when nothing is configured: a product ending within 365 days counts.
    return 365;
  }
}
