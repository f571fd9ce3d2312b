// Stand-in for the host platform's CompanyRatingCodeType: the ratings of a company (codes kept in the code table).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

public class CompanyRatingCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71070L;
}
