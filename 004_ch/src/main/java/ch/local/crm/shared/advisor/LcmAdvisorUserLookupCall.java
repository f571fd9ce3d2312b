package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.user.UserLookupCall;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Looks up advisor users; a field sales lookup shows each user with the region leader or the field
 * sales function.
 */
public class LcmAdvisorUserLookupCall extends UserLookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * False by default, giving a plain user lookup. As a non-transient field it is serialized with
   * the call.
   */
  private boolean m_fieldsalesLookup;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmAdvisorUserLookupService.class;
  }

  public boolean isFieldsalesLookup() {
    return m_fieldsalesLookup;
  }

  public void setFieldsalesLookup(boolean fieldsalesLookup) {
    m_fieldsalesLookup = fieldsalesLookup;
  }
}
