// Stand-in for the host platform's default tax parameter: the VAT rate (a fraction, 0.081 for 8.1 percent) used when a price has none.
package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultTaxParameter extends AbstractSqlParameter<BigDecimal> {

  /**
   * 0.081, i.e. 8.1 percent (Swiss standard VAT rate), unless configured.
   */
  @Override
  protected BigDecimal getConfiguredDefaultValue() {
    return new BigDecimal("0.081");
  }
}
