package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a language of a directory.
 */
public class LcmDirectoryLanguageKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmDirectoryLanguageKey(Uid directoryUid, Uid languageUid) {
    super(directoryUid, languageUid);
  }

  /**
   * The two uids are stored in the order given, and the getters read them back by position, 0 for
   * the directory and 1 for the language. Swapping the arguments swaps what the getters return.
   */
  public static LcmDirectoryLanguageKey createEx(Uid directoryUid, Uid languageUid) {
    return new LcmDirectoryLanguageKey(directoryUid, languageUid);
  }

  public Uid getDirectoryUid() {
    return (Uid) getValue(0);
  }

  public Uid getLanguageUid() {
    return (Uid) getValue(1);
  }
}
