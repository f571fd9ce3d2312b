package ch.local.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The billing system in use (a code of LcmBillingSystemCodeType); Abacus unless configured.
 */
public class LcmBillingSystemParameter extends AbstractSqlParameter<Uid> {

  /**
   * Abacus is answered when no value is configured.
   */
  @Override
  protected Uid getConfiguredDefaultValue() {
    return LcmBillingSystemCodeType.AbacusCode.UID;
  }
}
