// Stand-in for the host platform's PersonRelationCaseTablePageData: the rows of the page with the cases of the person.
package com.drasavo.crm.shared.core.process.pcase;

public class PersonRelationCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
