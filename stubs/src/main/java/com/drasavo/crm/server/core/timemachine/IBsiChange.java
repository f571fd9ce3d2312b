// Stand-in for the host platform's IBsiChange: an entry of the change history ("time machine") of an item with key K.
package com.drasavo.crm.server.core.timemachine;

import java.util.Date;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public interface IBsiChange<K extends IDomainKey> {

  /**
   * The key of the item the change was made to.
   */
  K getItemKey();

  /**
   * The item the change was made to, null if the change names none.
   */
  IPersistenceEntity<K> getBsiItem();

  void setItemKey(K itemKey);

  long getVersionId();

  void setVersionId(long versionId);

  Uid getChangeUid();

  void setChangeUid(Uid changeUid);

  UserKey getChangeUserKey();

  void setChangeUserKey(UserKey changeUserKey);

  Date getEvtChange();

  void setEvtChange(Date evtChange);

  byte[] getFormdataSer();

  void setFormdataSer(byte[] formdataSer);

  boolean isCompleteFormdata();

  void setCompleteFormdata(boolean completeFormdata);
}
