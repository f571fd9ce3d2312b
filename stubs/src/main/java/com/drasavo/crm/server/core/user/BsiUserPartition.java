// Stand-in for the host platform's BsiUserPartition entity: a partition a user works in, with the version of the partition code; the key is (user, partition).
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserPartitionKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_USER_PARTITION")
@Entity
public class BsiUserPartition extends AbstractPersistenceEntityWithCompositeKey<UserPartitionKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "USER_NR", nullable = false), @Column(name = "PARTITION_UID", nullable = false)})
  public UserPartitionKey getCompositeKey() {
    return (UserPartitionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UserPartitionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "USER_NR", insertable = false, updatable = false)
  public UserKey getUserKey() {
    UserPartitionKey key = getCompositeKey();
    return key != null ? key.getUserKey() : null;
  }

  protected void setUserKey(UserKey userKey) {
  }

  @Column(name = "PARTITION_UID", insertable = false, updatable = false)
  public Uid getPartitionUid() {
    UserPartitionKey key = getCompositeKey();
    return key != null ? key.getPartitionUid() : null;
  }

  protected void setPartitionUid(Uid partitionUid) {
  }

  @Column(name = "VERSION_ID")
  public Long getVersionId() {
    return (Long) getPropertyImpl("versionId");
  }

  public void setVersionId(Long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
