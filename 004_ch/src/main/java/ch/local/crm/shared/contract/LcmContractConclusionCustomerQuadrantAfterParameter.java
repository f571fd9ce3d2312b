package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How many days after the conclusion of a contract the customer quadrant "after" is taken.
 */
public class LcmContractConclusionCustomerQuadrantAfterParameter extends AbstractSqlParameter<Integer> {

  @Override
  protected Integer getConfiguredDefaultValue() {
    // Without a configured value the "after" quadrant is taken 1 day after conclusion.
    return 1;
  }
}
