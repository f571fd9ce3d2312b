// Stand-in for the host platform's ServiceLineCaseTablePageData: the rows of the page with the cases of the service line.
package com.drasavo.crm.shared.core.process.pcase;

public class ServiceLineCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
