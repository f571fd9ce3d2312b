// Stand-in for the host platform's ActionCaseTablePageData: the rows of the page with the cases of the marketing action.
package com.drasavo.crm.shared.core.process.pcase;

public class ActionCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
