// Stand-in for the host platform's CompanyPersonRoleCode: a role of a person in a company; some roles name the company in the person's display name.
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;

public abstract class CompanyPersonRoleCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  public abstract boolean isUseInDisplayName();
}
