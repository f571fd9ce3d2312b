// Stand-in for the host platform's key of a user's partition: (user, partition).
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

public class UserPartitionKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private UserPartitionKey(UserKey userKey, Uid partitionUid) {
    super(userKey, partitionUid);
  }

  public UserKey getUserKey() {
    return (UserKey) getValue(0);
  }

  public Uid getPartitionUid() {
    return (Uid) getValue(1);
  }
}
