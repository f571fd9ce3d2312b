// Stand-in for the host platform's OwnCaseTablePageData: the rows of the page with the open cases whose current step the user is responsible for.
package com.drasavo.crm.shared.core.process.pcase;

public class OwnCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
