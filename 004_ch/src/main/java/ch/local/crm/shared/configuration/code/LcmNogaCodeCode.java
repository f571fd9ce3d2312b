package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A NOGA code with the super sector it belongs to.
 */
public class LcmNogaCodeCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  private final Uid m_uid;
  private final Uid m_superSector;

  public LcmNogaCodeCode(Uid uid, Uid superSector) {
    m_uid = uid;
    m_superSector = superSector;
  }

  @Override
  public Uid getId() {
    return m_uid;
  }

  public Uid getSuperSector() {
    return m_superSector;
  }
}
