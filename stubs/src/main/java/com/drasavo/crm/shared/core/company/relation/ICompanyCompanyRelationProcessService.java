// Stand-in for the host platform's ICompanyCompanyRelationProcessService: stores the relation of a company to its group company.
package com.drasavo.crm.shared.core.company.relation;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICompanyCompanyRelationProcessService extends IService {

  CompanyCompanyRelationFormData store(CompanyCompanyRelationFormData formData) throws ProcessingException;
}
