// Stand-in for the host platform's campaign domain support.
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.domain.AbstractDomainSupport;

public class CampaignDomainSupport extends AbstractDomainSupport implements ICampaignDomain {
  private static final long serialVersionUID = 1L;
}
