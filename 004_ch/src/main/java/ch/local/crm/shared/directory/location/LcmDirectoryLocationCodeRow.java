/*
 * A code row of the directory location code type that carries two directory uids and two language
 * uids, numbered 1 and 2. It has plain getters and setters.
 */
package ch.local.crm.shared.directory.location;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A directory location code with its two directories and their languages.
 */
public class LcmDirectoryLocationCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * The fields have no checks: any of the four can stay null, and the setters accept the same uid
   * in both numbered slots.
   */
  private Uid m_directory1Uid;
  private Uid m_directory2Uid;
  private Uid m_language1Uid;
  private Uid m_language2Uid;

  public Uid getDirectory1Uid() {
    return m_directory1Uid;
  }

  public void setDirectory1Uid(Uid directory1Uid) {
    m_directory1Uid = directory1Uid;
  }

  public Uid getDirectory2Uid() {
    return m_directory2Uid;
  }

  public void setDirectory2Uid(Uid directory2Uid) {
    m_directory2Uid = directory2Uid;
  }

  public Uid getLanguage1Uid() {
    return m_language1Uid;
  }

  public void setLanguage1Uid(Uid language1Uid) {
    m_language1Uid = language1Uid;
  }

  public Uid getLanguage2Uid() {
    return m_language2Uid;
  }

  public void setLanguage2Uid(Uid language2Uid) {
    m_language2Uid = language2Uid;
  }
}
