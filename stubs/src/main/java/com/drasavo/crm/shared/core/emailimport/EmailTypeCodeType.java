// Stand-in for the host platform's EmailTypeCodeType: what kind of e-mail a stored e-mail turned out to be.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 997430L;

  /**
   * A delivery status notification about an e-mail that could not be delivered.
   */
  public static class BounceCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 997431L;
    public static final Uid UID = Uid.create(ID, EmailTypeCodeType.class);
  }
}
