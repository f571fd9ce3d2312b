// Stand-in for the host platform's EmailRuleOperationChoosePersonCodeType: how an e-mail rule operation chooses the person of the case it opens.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleOperationChoosePersonCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997480L;

  /**
   * The case goes without a person when the chosen process allows it.
   */
  public static class WithoutPersonIfItsAllowedForChoosenProcessCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997481L;
    public static final Uid UID = Uid.create(ID, EmailRuleOperationChoosePersonCodeType.class);
  }
}
