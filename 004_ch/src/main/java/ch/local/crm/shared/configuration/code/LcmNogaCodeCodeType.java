package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

/**
 * The NOGA codes (general classification of economic activities; kept in the code table, with
 * their super sector in BSI_X_UC_NOGA_CODE).
 */
public class LcmNogaCodeCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 124217L;

  /**
   * Transient: it is null again after deserialization, so the next createCode reads the rows anew.
   */
  private transient Map<Uid, Uid> m_superSectors;

  /**
   * A code of the code table with the super sector of its NOGA row (the rows are read once, with the first code).
   */
  @Override
  protected ICode<Uid> createCode(CoreCodeRow row) {
    // Built once per instance from all NOGA rows, before the first code is created.
    if (m_superSectors == null) {
      m_superSectors = new HashMap<Uid, Uid>();
      try {
        for (LcmNogaCodeCodeRow nogaRow : SERVICES.getService(ILcmNogaCodeCodeProcessService.class).loadNogaCodeCodeRows(LcmNogaCodeCodeRow.class)) {
          m_superSectors.put(nogaRow.getKey(), nogaRow.getSuperSector());
        }
      }
      catch (ProcessingException e) {
        // createCode cannot throw a checked exception, so a load failure is rethrown unchecked.
        throw new IllegalStateException(e);
      }
    }
    // A code whose key has no NOGA row gets a null super sector.
    return new LcmNogaCodeCode(row, m_superSectors.get(row.getKey()));
  }
}
