package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Which directory edition (code) the edition form loads; for a new one its directory or the edition it copies.
 */
public class LcmDirectoryEditionCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;

  /**
   * Directory of the edition, for the case where the edition code is not yet known, as for a new
   * one. It is null until set.
   */
  private Uid m_directoryUid;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }
}
