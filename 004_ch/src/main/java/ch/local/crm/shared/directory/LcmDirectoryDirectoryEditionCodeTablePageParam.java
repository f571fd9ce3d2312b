package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the table of the editions of one directory.
 */
public class LcmDirectoryDirectoryEditionCodeTablePageParam extends AbstractLcmDirectoryEditionCodeTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * The directory whose editions the table lists. It is null until set, since nothing here gives
   * it a value.
   */
  private Uid m_directoryUid;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }
}
