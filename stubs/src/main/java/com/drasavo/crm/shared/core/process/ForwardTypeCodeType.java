// Stand-in for the host platform's ForwardTypeCodeType: how a case is forwarded to the person or company a process routes it to (in writing).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ForwardTypeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 991080L;

  public static class WrittenCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 991081L;
    public static final Uid UID = Uid.create(ID, ForwardTypeCodeType.class);
  }
}
