// Stand-in for the host platform's TwitterCaseTablePageData: the rows of the page with the cases that came in over the web (social media).
package com.drasavo.crm.shared.core.process.pcase;

public class TwitterCaseTablePageData extends CaseTablePageData {
  private static final long serialVersionUID = 1L;
}
