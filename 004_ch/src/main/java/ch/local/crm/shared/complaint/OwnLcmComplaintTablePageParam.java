package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Parameter of the page with the complaints of a user (and of those he substitutes).
 */
public class OwnLcmComplaintTablePageParam extends AbstractLcmComplaintTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Null with either constructor until set.
   */
  private UserKey m_userKey;

  public OwnLcmComplaintTablePageParam() {
  }

  /**
   * The partition goes to the base param; the user key still has to be set separately.
   */
  public OwnLcmComplaintTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
