package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * How many days before the conclusion of a contract the customer quadrant "before" is taken.
 */
public class LcmContractConclusionCustomerQuadrantBeforeParameter extends AbstractSqlParameter<Integer> {

  @Override
  protected Integer getConfiguredDefaultValue() {
    // Without a configured value the "before" quadrant is taken 1 day before conclusion.
    return 1;
  }
}
