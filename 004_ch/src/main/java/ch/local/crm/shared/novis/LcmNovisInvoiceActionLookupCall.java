package ch.local.crm.shared.novis;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * History entry values are resolved through ILcmNovisInvoiceActionLookupService. The action key
 * stays null until the caller sets it before the call runs.
 */
public class LcmNovisInvoiceActionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private IDomainRootKey m_actionKey;

  /**
   * The action type of the history entry whose value is looked up (decides which codes give the
   * text).
   */
  public IDomainRootKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(IDomainRootKey actionKey) {
    m_actionKey = actionKey;
  }

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmNovisInvoiceActionLookupService.class;
  }
}
