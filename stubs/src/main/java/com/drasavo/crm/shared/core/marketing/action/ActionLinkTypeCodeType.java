// Stand-in for the host platform's ActionLinkTypeCodeType: the kind of web element a reaction of a marketing action links to.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionLinkTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300640L;

  public static class InternalWebElementCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300641L;
    public static final Uid UID = Uid.create(ID, ActionLinkTypeCodeType.class);
  }

  public static class ExternalWebElementCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300642L;
    public static final Uid UID = Uid.create(ID, ActionLinkTypeCodeType.class);
  }
}
