// Stand-in for the host platform's CompanyPersonRoleBaseService: a person linked to a company without a chosen role is its employee (the role that names the company in the person's display name).
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.service.AbstractService;

public class CompanyPersonRoleBaseService extends AbstractService implements ICompanyPersonRoleBaseService {

  @Override
  public Uid getCompanyPersonDefaultRole(CompanyKey companyKey) {
    return CompanyPersonRoleCodeType.EmployeeCode.UID;
  }
}
