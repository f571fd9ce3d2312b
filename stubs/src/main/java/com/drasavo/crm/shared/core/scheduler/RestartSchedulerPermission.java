// Stand-in for the host platform's RestartSchedulerPermission: permission to restart the scheduler (and clear its running jobs) in a partition.
package com.drasavo.crm.shared.core.scheduler;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.BasicPermission;

public class RestartSchedulerPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;
  private final Uid m_partitionUid;

  public RestartSchedulerPermission(Uid partitionUid) {
    super(RestartSchedulerPermission.class.getSimpleName());
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
