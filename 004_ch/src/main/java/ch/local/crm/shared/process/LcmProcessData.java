package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessData;

import java.util.HashMap;
import java.util.Map;

/**
 * A process definition with the local rules: company or person required, the primary process id and the attributes
 * shown when an order is rejected.
 */
public class LcmProcessData extends ProcessData {
  private static final long serialVersionUID = 1L;

  private boolean m_companyRequired;
  private boolean m_companyOrPersonRequired;
  private String m_primaryProcessId;
  /**
   * Final and changed only through reset, so the map object is never swapped; empty until reset.
   */
  private final Map<Uid, Boolean> m_visibleRejectOrderAttributeUids = new HashMap<Uid, Boolean>();

  public void setCompanyRequiredInternal(boolean companyRequired) {
    m_companyRequired = companyRequired;
  }

  public void setCompanyOrPersonRequiredInternal(boolean companyOrPersonRequired) {
    m_companyOrPersonRequired = companyOrPersonRequired;
  }

  public void setPrimaryProcessIdInternal(String primaryProcessId) {
    m_primaryProcessId = primaryProcessId;
  }

  public void resetVisibleRejectOrderAttributeUids(Map<Uid, Boolean> visibleRejectOrderAttributeUids) {
    // Clearing first drops entries missing from the new map. A null argument throws after
    // clearing, leaving the map empty.
    m_visibleRejectOrderAttributeUids.clear();
    m_visibleRejectOrderAttributeUids.putAll(visibleRejectOrderAttributeUids);
  }
}
