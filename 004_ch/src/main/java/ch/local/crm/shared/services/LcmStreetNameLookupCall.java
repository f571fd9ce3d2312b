package ch.local.crm.shared.services;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the streets of one place (post place number, onrp) matching a text; the keys are street beans.
 */
public class LcmStreetNameLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as text; it is sent with the call to the service and limits the streets to one place.
   */
  private String m_onrpNo;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmStreetNameLookupService.class;
  }

  public String getOnrpNo() {
    return m_onrpNo;
  }

  public void setOnrpNo(String onrpNo) {
    m_onrpNo = onrpNo;
  }
}
