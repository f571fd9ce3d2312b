// Stand-in for the host platform's CompanyPersonRoleFormData: the roles a person has in a company.
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyPersonRoleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public RoleList getRoleList() {
    return getFieldByClass(RoleList.class);
  }

  /**
   * The role codes ({@link CompanyPersonRoleCodeType}).
   */
  public static class RoleList extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }
}
