// Stand-in for the host platform's EscalatedCaseTablePageData: the rows of the page with the open cases past their escalation date.
package com.drasavo.crm.shared.core.process.pcase;

public class EscalatedCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
