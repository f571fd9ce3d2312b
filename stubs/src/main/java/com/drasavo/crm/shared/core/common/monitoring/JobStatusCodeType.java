// Stand-in for the host platform's JobStatusCodeType: whether a scheduled job is idle, running, or was running when the server stopped.
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class JobStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 113887L;

  public static class IdleCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113888L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);
  }

  public static class RunningCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113889L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);
  }

  public static class CrashedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113890L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);
  }
}
