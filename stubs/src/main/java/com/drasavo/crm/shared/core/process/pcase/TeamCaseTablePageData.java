// Stand-in for the host platform's TeamCaseTablePageData: the rows of the page with the open cases whose current step is with the team.
package com.drasavo.crm.shared.core.process.pcase;

public class TeamCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
