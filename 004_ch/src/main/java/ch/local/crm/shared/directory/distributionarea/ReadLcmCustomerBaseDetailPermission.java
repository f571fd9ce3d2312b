package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.BasicPermission;

/**
 * Reading the customer base details of one distribution area (checked row by row).
 */
public class ReadLcmCustomerBaseDetailPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_distributionAreaUid;

  public ReadLcmCustomerBaseDetailPermission(Uid distributionAreaUid) {
    // All instances share this one name, and the uid is not part of it. BasicPermission's equals,
    // hashCode and implies therefore ignore the distribution area.
    super("ReadLcmCustomerBaseDetailPermission");
    m_distributionAreaUid = distributionAreaUid;
  }

  public Uid getDistributionAreaUid() {
    return m_distributionAreaUid;
  }
}
