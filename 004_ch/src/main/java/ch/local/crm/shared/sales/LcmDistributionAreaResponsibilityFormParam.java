/*
 * Input for loading the distribution area form and counting what the change would affect.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * The distribution area whose sales structure responsibility the form changes.
 */
public class LcmDistributionAreaResponsibilityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both Uids are null until set; nothing here checks them.
   */
  private Uid m_distributionAreaUid;
  private Uid m_structureSalesUid;

  public Uid getDistributionAreaUid() {
    return m_distributionAreaUid;
  }

  public void setDistributionAreaUid(Uid distributionAreaUid) {
    m_distributionAreaUid = distributionAreaUid;
  }

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }
}
