// Stand-in for the host platform's ICompanyServerDomain: the server side of the company domain (SQL expressions of company names).
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.ICompanyDomain;

public interface ICompanyServerDomain extends IServerDomain, ICompanyDomain {

  /**
   * SQL expression of the company's name lines joined with blanks (empty lines left out).
   */
  String getCompanyNameSingleLined(BsiCompany_aliased company, CoreBinds binds);

  /**
   * The same over the company name lines of an import line.
   */
  String getCompanyNameSingleLined(BsiImportData_aliased importLine, CoreBinds binds);

  /**
   * SQL expression of the company's name lines joined with line breaks (trailing breaks trimmed).
   */
  String getCompanyNameMultiLined(BsiCompany_aliased company, CoreBinds binds);
}
