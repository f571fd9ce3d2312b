// Stand-in for the host platform's EmailRuleOperationCodeType: what an e-mail rule operation does (ids as the server domain maps them to operation classes).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleOperationCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997440L;

  /**
   * Makes an entry communication (a case frame) of the e-mail.
   */
  public static class CreateCaseFrameCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109858L;
    public static final Uid UID = Uid.create(ID, EmailRuleOperationCodeType.class);
  }
}
