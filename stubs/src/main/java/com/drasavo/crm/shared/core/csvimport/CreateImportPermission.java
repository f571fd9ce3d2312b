// Stand-in for the host platform's CreateImportPermission: the right to import CSV files into a partition.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

public class CreateImportPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public CreateImportPermission(Uid partitionUid) {
    super("CreateImportPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
