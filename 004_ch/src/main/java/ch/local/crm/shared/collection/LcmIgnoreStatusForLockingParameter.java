package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The collection states whose receipts do not lead to locking the customer.
 */
public class LcmIgnoreStatusForLockingParameter extends AbstractSqlParameter<Uid[]> {

  /**
   * The default is an empty array, not null, so no state is ignored unless the parameter is
   * configured.
   */
  @Override
  protected Uid[] getConfiguredDefaultValue() {
    return new Uid[0];
  }
}
