// Stand-in for the host platform's UserTypeCodeType: the kind of a user (internal: an employee).
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class UserTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 995500L;

  public static class InternalCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 995501L;
    public static final Uid UID = Uid.create(ID, UserTypeCodeType.class);
  }
}
