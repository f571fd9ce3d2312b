// Stand-in for the host platform's EmailRuleCodeType: the e-mail rules stored e-mails run through (ids as the server domain maps them to rule classes).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRuleCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997420L;

  /**
   * Sorts out delivery status notifications (bounces).
   */
  public static class FilterBounceEmailsCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 106773L;
    public static final Uid UID = Uid.create(ID, EmailRuleCodeType.class);
  }
}
