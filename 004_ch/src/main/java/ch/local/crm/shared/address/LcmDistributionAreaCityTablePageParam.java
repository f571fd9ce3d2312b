package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the table of the cities of one distribution area.
 */
public class LcmDistributionAreaCityTablePageParam extends AbstractLcmCityTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * The distribution area whose cities are listed; null until it is set.
   */
  private Uid m_distributionAreaUid;

  public Uid getDistributionAreaUid() {
    return m_distributionAreaUid;
  }

  public void setDistributionAreaUid(Uid distributionAreaUid) {
    m_distributionAreaUid = distributionAreaUid;
  }
}
