// Stand-in for the host platform's InProgressCaseTablePageData: the rows of the page with the open cases.
package com.drasavo.crm.shared.core.process.pcase;

public class InProgressCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
