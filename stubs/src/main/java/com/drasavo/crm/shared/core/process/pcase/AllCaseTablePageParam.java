// Stand-in for the host platform's AllCaseTablePageParam: parameter of the page with all cases.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class AllCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;

  public AllCaseTablePageParam() {
  }

  public AllCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
