// Stand-in for the host platform's AllCaseTablePageData: the rows of the page with all cases.
package com.drasavo.crm.shared.core.process.pcase;

public class AllCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
