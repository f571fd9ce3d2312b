// Stand-in for the host platform's ActionUserCaseTablePageData: the rows of the page with the cases of the marketing action the user is responsible for.
package com.drasavo.crm.shared.core.process.pcase;

public class ActionUserCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
