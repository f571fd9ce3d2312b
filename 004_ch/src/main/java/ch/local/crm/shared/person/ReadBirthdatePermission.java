package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.BasicPermission;

/**
 * Reading the birthdate of a person.
 */
public class ReadBirthdatePermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;

  public ReadBirthdatePermission(Uid partitionUid) {
    // Every instance has the same name, and BasicPermission.implies compares only names, so the
    // partition plays no part in that check.
    super("ReadBirthdatePermission");
    m_partitionUid = partitionUid;
  }

  /**
   * The partition the permission applies to, null for any.
   */
  public Uid getPartitionUid() {
    return m_partitionUid;
  }
}
