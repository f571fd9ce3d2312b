// Stand-in for the host platform's UcTextKey: the key of a text of a code in one language.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a text of a code in one language.
 */
public class UcTextKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private UcTextKey(Uid codeUid, Uid languageUid) {
    super(codeUid, languageUid);
  }

  public static UcTextKey createEx(Uid codeUid, Uid languageUid) {
    return new UcTextKey(codeUid, languageUid);
  }

  public Uid getCodeUid() {
    return (Uid) getValue(0);
  }

  public Uid getLanguageUid() {
    return (Uid) getValue(1);
  }
}
