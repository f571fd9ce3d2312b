// Stand-in for the host platform's BounceRulesCodeType: the reasons an e-mail bounced; each configured code's external key is a pattern the bounce text is matched against.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class BounceRulesCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997450L;

  /**
   * No configured pattern matched the bounce text.
   */
  public static class UnknownBounceReasonCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997451L;
    public static final Uid UID = Uid.create(ID, BounceRulesCodeType.class);
  }
}
