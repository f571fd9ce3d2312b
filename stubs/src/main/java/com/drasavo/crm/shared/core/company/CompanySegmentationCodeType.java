// Stand-in for the host platform's CompanySegmentationCodeType: the segments a company belongs to (codes kept in the code table).
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

public class CompanySegmentationCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 111866L;
}
