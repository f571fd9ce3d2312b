// Stand-in for the host platform's CompanyCompanyRelationCodeType: relations between companies (here: a company belongs to a group enterprise, relation 300).
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyCompanyRelationCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 299L;

  public static class EnterpriseCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300L;
    public static final Uid UID = Uid.create(ID, CompanyCompanyRelationCodeType.class);
  }
}
