/*
 * Serializable parameter that carries two values from a caller to the code that reassigns
 * advisors: the node's Uid and the new advisor's UserKey. Both start null, are set independently
 * and are never checked here.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * The sales structure node whose customers get a new field sales advisor.
 */
public class LcmStructureSalesResponsibilityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_structureSalesUid;
  /**
   * Null until setNewAdvisorUserKey is called; the getter returns whatever was last set, including
   * null.
   */
  private UserKey m_newAdvisorUserKey;

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }

  public UserKey getNewAdvisorUserKey() {
    return m_newAdvisorUserKey;
  }

  public void setNewAdvisorUserKey(UserKey newAdvisorUserKey) {
    m_newAdvisorUserKey = newAdvisorUserKey;
  }
}
