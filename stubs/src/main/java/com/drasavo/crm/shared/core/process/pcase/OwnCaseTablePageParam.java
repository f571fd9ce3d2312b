// Stand-in for the host platform's OwnCaseTablePageParam: parameter of the page with the open cases whose current step the user is responsible for.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

public class OwnCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private UserKey m_userKey;

  public OwnCaseTablePageParam() {
  }

  public OwnCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
