package ch.local.crm.shared.services;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the house numbers of one street (by its street number) matching a text.
 */
public class LcmStreetHouseNoLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Limits the lookup to one street; it is sent with the call, so it must stay serializable.
   */
  private String m_streetNo;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmStreetHouseNoLookupService.class;
  }

  public String getStreetNo() {
    return m_streetNo;
  }

  public void setStreetNo(String streetNo) {
    m_streetNo = streetNo;
  }
}
