// Stand-in for the host platform's CampaignKey: the key of a campaign (type id 990214).
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a campaign: wraps its number.
 */
public class CampaignKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990214L, CampaignKey.class);

  protected CampaignKey(Long id) {
    super(id);
  }

  public static CampaignKey create(long id) {
    return new CampaignKey(id);
  }

  public static CampaignKey create(Long id) {
    return id != null ? new CampaignKey(id) : null;
  }
}
