package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Which distribution area (code) the form loads; for a new one its directory or the area it copies.
 */
public class LcmDistributionAreaCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;

  /**
   * This is the directory of a new distribution area. It is null unless set.
   */
  private Uid m_directoryUid;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }
}
