/*
 * Configures a lookup against ILcmConnectionProposalLookupService for the owner named by a domain
 * key. The lookup is limited to an array of allowed connection Uids and has a flag for showing the
 * type. All three values are plain fields of the serializable call and go with it to that service.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the proposed connections (phone, e-mail, ...) of a company or person, restricted to allowed channels, optionally showing the channel.
 */
public class LcmConnectionProposalLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Any IDomainKey is accepted, and the call does not check which kind of owner it names.
   */
  private IDomainKey m_domainKey;
  /**
   * The array is stored as given, not copied, so later edits to it change this call's criteria.
   */
  private Uid[] m_allowedConnectionUids;
  /**
   * False until setShowType(true) is called.
   */
  private boolean m_showType;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmConnectionProposalLookupService.class;
  }

  public IDomainKey getDomainKey() {
    return m_domainKey;
  }

  public void setDomainKey(IDomainKey domainKey) {
    m_domainKey = domainKey;
  }

  public Uid[] getAllowedConnectionUids() {
    return m_allowedConnectionUids;
  }

  public void setAllowedConnectionUids(Uid[] allowedConnectionUids) {
    m_allowedConnectionUids = allowedConnectionUids;
  }

  public boolean isShowType() {
    return m_showType;
  }

  public void setShowType(boolean showType) {
    m_showType = showType;
  }
}
