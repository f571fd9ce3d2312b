package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The product types whose products are taken into account for the consideration period of a selling process.
 */
public class LcmSellingProcessConsiderationPeriodProductsParameter extends AbstractSqlParameter<Uid[]> {

  @Override
  protected Uid[] getConfiguredDefaultValue() {
    // An empty array rather than null, so an unset parameter can be iterated without a null check.
    return new Uid[0];
  }
}
