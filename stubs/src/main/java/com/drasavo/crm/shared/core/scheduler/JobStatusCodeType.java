// Stand-in for the host platform's scheduler JobStatusCodeType: the job states (same code type as the monitoring one: idle, running, crashed) plus the outcome of a finished run, error or ok.
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class JobStatusCodeType extends com.drasavo.crm.shared.core.common.monitoring.JobStatusCodeType {
  private static final long serialVersionUID = 1L;

  public static class ErrorCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113891L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);
  }

  public static class OkCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 113892L;
    public static final Uid UID = Uid.create(ID, JobStatusCodeType.class);
  }
}
