package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the table of the distribution areas of one directory.
 */
public class LcmDirectoryDistributionAreaCodeTablePageParam extends AbstractLcmDistributionAreaCodeTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * This is the directory whose distribution areas the table lists. It is null unless set.
   */
  private Uid m_directoryUid;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }
}
