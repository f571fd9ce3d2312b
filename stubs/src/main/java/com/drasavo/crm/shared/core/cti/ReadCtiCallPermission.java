// Stand-in for the host platform's ReadCtiCallPermission: seeing who calls (the persons and companies of a call's number).
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.BasicPermission;

public class ReadCtiCallPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadCtiCallPermission(Uid partitionUid) {
    super("ReadCtiCallPermission");
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
