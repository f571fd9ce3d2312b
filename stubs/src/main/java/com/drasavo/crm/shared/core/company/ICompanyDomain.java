// Stand-in for the host platform's ICompanyDomain: the shared side of the company domain (how company names are put together).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICompanyDomain extends IDomain {

  /**
   * The name lines (name1, name2, name3) joined with blanks; empty lines are left out.
   */
  String getCompanyNameSingleLined(String... nameLines);

  /**
   * The name lines of the company form's name box joined with blanks.
   */
  String getCompanyNameSingleLined(CompanyFormData.Name name);

  /**
   * The name lines joined with line breaks; empty lines are left out.
   */
  String getCompanyNameMultiLined(String[] nameLines);

  /**
   * A new, empty company form data of the form data class of this domain.
   */
  CompanyFormData createCompanyFormData();
}
