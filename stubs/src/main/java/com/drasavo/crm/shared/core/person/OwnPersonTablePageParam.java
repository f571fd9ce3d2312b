// Stand-in for the host platform's OwnPersonTablePageParam: the user whose own (advised) persons the table page lists.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.user.UserKey;

public class OwnPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;
  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
