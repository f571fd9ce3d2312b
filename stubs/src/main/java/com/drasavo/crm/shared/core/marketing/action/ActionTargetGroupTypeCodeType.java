// Stand-in for the host platform's ActionTargetGroupTypeCodeType: whom a marketing action addresses (persons or companies, each with a reduced variant).
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionTargetGroupTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300620L;

  /**
   * True for the person target group and its child codes.
   */
  public static boolean isPerson(Uid targetGroupTypeUid) {
    return PersonCode.UID.equals(targetGroupTypeUid) || PersonCode.PersonInCompanyReducedCode.UID.equals(targetGroupTypeUid);
  }

  public static class PersonCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300621L;
    public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

    public static class PersonInCompanyReducedCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300622L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);
    }
  }

  public static class CompanyCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300623L;
    public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);

    public static class CompanyPersonalReducedCode extends AbstractCoreCode {
      private static final long serialVersionUID = 1L;
      public static final Long ID = 300624L;
      public static final Uid UID = Uid.create(ID, ActionTargetGroupTypeCodeType.class);
    }
  }
}
