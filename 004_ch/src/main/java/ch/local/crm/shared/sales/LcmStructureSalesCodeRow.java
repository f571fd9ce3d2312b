package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.user.UserKey;


/**
 * A sales structure code row with the user of the node.
 */
public class LcmStructureSalesCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * May be null; getAdvisorForSalesRegionUid skips rows without a user.
   */
  private UserKey m_user;

  public UserKey getUser() {
    return m_user;
  }

  public void setUser(UserKey user) {
    m_user = user;
  }
}
