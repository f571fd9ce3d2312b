// Stand-in for the host platform's CompanyCaseTablePageData: the rows of the page with the cases of the persons working for the company.
package com.drasavo.crm.shared.core.process.pcase;

public class CompanyCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
