// Stand-in for the host platform's CompanyCompanyRelationFormData: the form data of a relation between a company and its group company.
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyCompanyRelationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CompanyCompanyKey m_companyCompanyKey;

  /**
   * The key of the stored relation; null for a new one.
   */
  public CompanyCompanyKey getCompanyCompanyKey() {
    return m_companyCompanyKey;
  }

  public void setCompanyCompanyKey(CompanyCompanyKey companyCompanyKey) {
    m_companyCompanyKey = companyCompanyKey;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Group getGroup() {
    return getFieldByClass(Group.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public static class Company extends AbstractValueFieldData<IDomainRootKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Group extends AbstractValueFieldData<IDomainRootKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
