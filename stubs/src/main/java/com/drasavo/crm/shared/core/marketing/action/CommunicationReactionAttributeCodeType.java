// Stand-in for the host platform's CommunicationReactionAttributeCodeType (code type 108225): the reactions a communication of a marketing action can record.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationReactionAttributeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 108225L;

  public static class BounceReasonCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300651L;
    public static final Uid UID = Uid.create(ID, CommunicationReactionAttributeCodeType.class);
  }
}
