package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the leads a user is responsible for.
 */
public class OwnLcmLeadTablePageParam extends AbstractLcmLeadTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Set by neither constructor, so it stays null until setUserKey is called; the partition goes to
   * the base param.
   */
  private UserKey m_userKey;

  public OwnLcmLeadTablePageParam() {
  }

  public OwnLcmLeadTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
