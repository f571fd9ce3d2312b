package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of external joins (customers of outside systems): by key, or by name restricted to the
 * given joined companies/persons; the address type picks which external address gives the city
 * (0: any), and joins of the given source systems are left out.
 */
public class LcmExtJoinLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * An int, so it is 0 until set, which takes the city from any external address.
   */
  private int m_addressType;
  /**
   * Both arrays are kept by reference: the setters store the caller's array, so later changes to
   * it show in this call.
   */
  private Uid[] m_excludeFromSourceSystem;
  private Object[] m_joinKeys;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmExtJoinLookupService.class;
  }

  public int getAddressType() {
    return m_addressType;
  }

  public void setAddressType(int addressType) {
    m_addressType = addressType;
  }

  public Uid[] getExcludeFromSourceSystem() {
    return m_excludeFromSourceSystem;
  }

  public void setExcludeFromSourceSystem(Uid[] excludeFromSourceSystem) {
    m_excludeFromSourceSystem = excludeFromSourceSystem;
  }

  public Object[] getJoinKeys() {
    return m_joinKeys;
  }

  public void setJoinKeys(Object[] joinKeys) {
    m_joinKeys = joinKeys;
  }
}
