// Stand-in for the host platform's ICompanyPersonRoleProcessService: loads the roles of a person in a company.
package com.drasavo.crm.shared.core.company.person;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyPersonRoleProcessService extends IService {

  CompanyPersonRoleFormData load(CompanyPersonRoleFormParam param) throws ProcessingException;
}
