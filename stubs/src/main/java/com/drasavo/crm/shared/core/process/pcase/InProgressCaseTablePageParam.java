// Stand-in for the host platform's InProgressCaseTablePageParam: parameter of the page with the open cases.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InProgressCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;

  public InProgressCaseTablePageParam() {
  }

  public InProgressCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
