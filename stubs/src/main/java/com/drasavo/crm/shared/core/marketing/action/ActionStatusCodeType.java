// Stand-in for the host platform's ActionStatusCodeType: the state of a marketing action and of its execution.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300610L;

  public static class RunningCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300611L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);
  }

  public static class OkCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300612L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);
  }

  public static class WarningCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300613L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);
  }

  public static class FailedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300614L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);
  }

  public static class CompletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300615L;
    public static final Uid UID = Uid.create(ID, ActionStatusCodeType.class);
  }
}
