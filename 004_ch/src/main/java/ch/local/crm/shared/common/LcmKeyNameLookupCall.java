package ch.local.crm.shared.common;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the names of domain key types, optionally within the group of a history descriptor.
 */
public class LcmKeyNameLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Null when the lookup is not restricted to a group.
   */
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // The call names only the service interface; the implementation is found through it.
    return ILcmKeyNameLookupService.class;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }
}
