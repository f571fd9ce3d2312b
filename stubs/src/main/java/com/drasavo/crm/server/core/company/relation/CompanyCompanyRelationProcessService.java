// Stand-in for the host platform's CompanyCompanyRelationProcessService: the relation form service; stores through the registered relation base service.
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.ICompanyCompanyRelationProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyCompanyRelationProcessService extends AbstractService implements ICompanyCompanyRelationProcessService {

  @Override
  public CompanyCompanyRelationFormData store(CompanyCompanyRelationFormData formData) throws ProcessingException {
    SERVICES.getService(ICompanyCompanyRelationBaseService.class).store(formData);
    return formData;
  }
}
