// Stand-in for the host platform's ICompanyObjectFacade: the company form data seen as a company object.
package com.drasavo.crm.shared.core.company;

public interface ICompanyObjectFacade {

  Object getFormData();

  default void setCompanyKey(CompanyKey companyKey) {
    ((CompanyFormData) getFormData()).setCompanyKey(companyKey);
  }
}
