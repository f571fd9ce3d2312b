// Stand-in for the host platform's PersonInterestCodeType: the interests of a person (codes kept in the code table).
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

public class PersonInterestCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71081L;
}
