package ch.local.crm.shared.core.csvimport.externalselection;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Creating and changing external selections.
 */
public class CreateExternalSelectionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public CreateExternalSelectionPermission(Uid partitionUid) {
    // The name is fixed, and BasicPermission compares only class and name in implies and equals,
    // so the partition uid takes no part in either.
    super("CreateExternalSelectionPermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
