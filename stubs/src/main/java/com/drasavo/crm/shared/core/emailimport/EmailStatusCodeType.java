// Stand-in for the host platform's EmailStatusCodeType: the processing state of a fetched e-mail.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 109870L;

  /**
   * Fetched and stored, waiting to be processed.
   */
  public static class NewCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109871L;
    public static final Uid UID = Uid.create(ID, EmailStatusCodeType.class);
  }

  /**
   * Run through the e-mail rules and handled by one of them.
   */
  public static class ProcessedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 109872L;
    public static final Uid UID = Uid.create(ID, EmailStatusCodeType.class);
  }
}
