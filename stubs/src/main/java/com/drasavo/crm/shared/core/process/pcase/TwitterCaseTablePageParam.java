// Stand-in for the host platform's TwitterCaseTablePageParam: parameter of the page with the cases that came in over the web (social media).
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TwitterCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;

  public TwitterCaseTablePageParam() {
  }

  public TwitterCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
