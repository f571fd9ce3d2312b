// Stand-in for the host platform's CreateDocumentPermission: the right to create documents and e-mails from templates in a partition.
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

public class CreateDocumentPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public CreateDocumentPermission(Uid partitionUid) {
    super("CreateDocumentPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
