/*
 * Code row of a directory, extending CoreCodeRow with the directory number and the language uids.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A directory code with its directory number and languages.
 */
public class LcmDirectoryCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private String m_directoryNo;
  private Uid[] m_languages;

  public String getDirectoryNo() {
    return m_directoryNo;
  }

  public void setDirectoryNo(String directoryNo) {
    m_directoryNo = directoryNo;
  }

  public Uid[] getLanguages() {
    return m_languages;
  }

  /**
   * Stores the array reference as given, so later changes to the caller's array show in the row.
   */
  public void setLanguages(Uid[] languages) {
    m_languages = languages;
  }
}
