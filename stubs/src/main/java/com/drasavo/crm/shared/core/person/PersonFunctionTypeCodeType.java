// Stand-in for the host platform's PersonFunctionTypeCodeType: the functions of a person at a company (codes kept in the code table).
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

public class PersonFunctionTypeCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71085L;
}
