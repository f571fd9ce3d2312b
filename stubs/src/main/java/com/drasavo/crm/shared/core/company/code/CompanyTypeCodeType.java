// Stand-in for the host platform's CompanyTypeCodeType: the types of a company (codes kept in the code table).
package com.drasavo.crm.shared.core.company.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

public class CompanyTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 111864L;
}
