// Stand-in for the host platform's UserFormParam: which user a user form loads, in which partition.
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public class UserFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_partitionUid;
  private UserKey m_userKey;

  public UserFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
