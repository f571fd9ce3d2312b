// Stand-in for the host platform's CompanyPersonRoleCodeType: the roles of persons in companies (employee: shown in the display name; contact: not).
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyPersonRoleCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113700L;

  @Override
  public CompanyPersonRoleCode[] getCodes() {
    return java.util.Arrays.stream(super.getCodes()).map(CompanyPersonRoleCode.class::cast).toArray(CompanyPersonRoleCode[]::new);
  }

  public static class EmployeeCode extends CompanyPersonRoleCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113701L;
    public static final Uid UID = Uid.create(ID, CompanyPersonRoleCodeType.class);

    @Override
    public boolean isUseInDisplayName() {
      return true;
    }
  }

  public static class ContactCode extends CompanyPersonRoleCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113702L;
    public static final Uid UID = Uid.create(ID, CompanyPersonRoleCodeType.class);

    @Override
    public boolean isUseInDisplayName() {
      return false;
    }
  }
}
