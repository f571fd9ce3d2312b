// Stand-in for the host platform's OverdueCaseTablePageData: the rows of the page with the open cases past their overdue date.
package com.drasavo.crm.shared.core.process.pcase;

public class OverdueCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
