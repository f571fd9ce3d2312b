// Stand-in for the host platform's ICompanyPersonRoleBaseService: the roles persons have in companies.
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyPersonRoleBaseService extends IService {

  /**
   * The role a person gets when linked to the company without a role chosen.
   */
  Uid getCompanyPersonDefaultRole(CompanyKey companyKey) throws ProcessingException;
}
