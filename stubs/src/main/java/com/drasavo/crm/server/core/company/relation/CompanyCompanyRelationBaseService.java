// Stand-in for the host platform's CompanyCompanyRelationBaseService: stores the relation of a company to its group company (BsiCompanyCompany).
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class CompanyCompanyRelationBaseService extends AbstractService implements ICompanyCompanyRelationBaseService {

  /**
   * Writes the relation of the form data (a CompanyCompanyRelationFormData): a new row when it has
   * no key yet (the new key is set there), else the row of its key.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;
    BsiCompanyCompany entity = formData.getCompanyCompanyKey() != null ? JPA.get(BsiCompanyCompany.class, formData.getCompanyCompanyKey()) : null;
    boolean isNew = entity == null;
    if (isNew) {
      entity = ServerDomainRegistry.newJPAEntity(BsiCompanyCompany.class);
    }
    entity.setCompanyKey((CompanyKey) formData.getCompany().getValue());
    entity.setGroupCompanyKey((CompanyKey) formData.getGroup().getValue());
    entity.setRelationUid(formData.getType().getValue());
    if (isNew) {
      JPA.persist(entity);
      formData.setCompanyCompanyKey(entity.getKey());
    }
  }
}
