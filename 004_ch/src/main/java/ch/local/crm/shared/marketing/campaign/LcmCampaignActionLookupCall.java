package ch.local.crm.shared.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Collection;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the campaign tree (campaigns, their actions, the recipient states per action); with target group types set,
 * only actions of those types that have recipients.
 */
public class LcmCampaignActionLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The collection is kept as given, not copied, so changing it afterwards changes this call's
   * filter too.
   */
  private Collection<Uid> m_includedActionTargetGroupTypeUids;

  public Collection<Uid> getIncludedActionTargetGroupTypeUids() {
    return m_includedActionTargetGroupTypeUids;
  }

  public void setIncludedActionTargetGroupTypeUids(Collection<Uid> includedActionTargetGroupTypeUids) {
    m_includedActionTargetGroupTypeUids = includedActionTargetGroupTypeUids;
  }

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Binds the call to its service; a service must be registered under this interface for the
    // lookup to run.
    return ILcmCampaignActionLookupService.class;
  }
}
