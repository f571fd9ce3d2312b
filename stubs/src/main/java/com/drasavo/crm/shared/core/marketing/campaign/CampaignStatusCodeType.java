// Stand-in for the host platform's CampaignStatusCodeType: the state of a marketing campaign.
package com.drasavo.crm.shared.core.marketing.campaign;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CampaignStatusCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 300600L;

  public static class ActiveCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300601L;
    public static final Uid UID = Uid.create(ID, CampaignStatusCodeType.class);
  }

  public static class CompletedCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 300602L;
    public static final Uid UID = Uid.create(ID, CampaignStatusCodeType.class);
  }
}
