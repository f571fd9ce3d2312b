// Stand-in for the host platform's CompanyDomainSupport: the default shared support of the company domain.
package com.drasavo.crm.shared.core.company;

public class CompanyDomainSupport implements ICompanyDomain {
}
