// Stand-in for the host platform's CompanyPersonRoleProcessService: loads the roles a person has in a company (its company person rows).
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleFormParam;
import com.drasavo.crm.shared.core.company.person.ICompanyPersonRoleProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class CompanyPersonRoleProcessService extends AbstractService implements ICompanyPersonRoleProcessService {

  @Override
  public CompanyPersonRoleFormData load(CompanyPersonRoleFormParam param) throws ProcessingException {
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    CoreBinds binds = new CoreBinds();
    List<Uid> roles = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.selectDistinct(cp.roleUid).from(cp.TABLE).where(
        QL.eq(cp.personKey, binds.setPersonKey(param.getPersonKey())),
        QL.eq(cp.companyKey, binds.setCompanyKey(param.getCompanyKey()))).orderBy(cp.roleUid))).list();
    CompanyPersonRoleFormData formData = new CompanyPersonRoleFormData();
    formData.getRoleList().setValue(roles.toArray(new Uid[roles.size()]));
    return formData;
  }
}
