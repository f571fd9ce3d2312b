// Stand-in for the host platform's EscalatedCaseTablePageParam: parameter of the page with the open cases past their escalation date.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EscalatedCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;

  public EscalatedCaseTablePageParam() {
  }

  public EscalatedCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }
}
