// Stand-in for the host platform's MaxOutlineRowCountParameter: how many rows an outline table loads at most (default 1000).
package com.drasavo.crm.shared.core.configuration.parameter.implementation;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class MaxOutlineRowCountParameter extends AbstractSqlParameter<Long> {

  @Override
  protected Long getConfiguredDefaultValue() {
    return 1000L;
  }
}
