// Stand-in for the host platform's OverdueCaseTablePageParam: parameter of the page with the open cases past their overdue date.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class OverdueCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;

  public OverdueCaseTablePageParam() {
  }

  public OverdueCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
