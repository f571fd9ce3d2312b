package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The distribution area whose companies the region page lists (all companies when null).
 */
public class LcmRegionAllLcmCompanyTablePageParam extends AbstractLcmCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * All other page parameters are inherited from AbstractLcmCompanyTablePageParam.
   */
  private Uid m_distributionAreaUid;

  public Uid getDistributionAreaUid() {
    return m_distributionAreaUid;
  }

  public void setDistributionAreaUid(Uid distributionAreaUid) {
    m_distributionAreaUid = distributionAreaUid;
  }
}
