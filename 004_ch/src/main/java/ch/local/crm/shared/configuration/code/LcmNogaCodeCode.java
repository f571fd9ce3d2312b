/*
 * Holds one code row together with the super sector that LcmNogaCodeCodeType looks up for that
 * row's key when it creates the code.
 */
package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.SqlCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A NOGA code with the super sector it belongs to.
 */
public class LcmNogaCodeCode extends SqlCode {
  private static final long serialVersionUID = 1L;

  /**
   * Null when the code type found no NOGA row with this code's key.
   */
  private final Uid m_superSector;

  public LcmNogaCodeCode(CoreCodeRow row, Uid superSector) {
    super(row);
    m_superSector = superSector;
  }

  public Uid getSuperSector() {
    return m_superSector;
  }
}
