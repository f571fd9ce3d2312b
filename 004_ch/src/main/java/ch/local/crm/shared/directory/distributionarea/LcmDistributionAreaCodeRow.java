/*
 * A code row of the distribution area code type that also holds the uid of its directory and of
 * its sales structure. It has plain getters and setters with no checks, and both fields stay null
 * until set.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A distribution area code with its directory and sales structure.
 */
public class LcmDistributionAreaCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private Uid m_directoryUid;
  private Uid m_structureSalesUid;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }
}
