/*
 * Holds one customer key plus its external join keys, copied into a private set at construction,
 * and reports all of them as one key set.
 */
package ch.local.crm.server.interfaces.restsync;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LcmCustomerSyncItem implements ILcmSyncItem {

  private final ILegalEntityKey m_customerKey;
  private final Set<ILcmExtJoinKey> m_extJoinKeys;

  public LcmCustomerSyncItem(ILegalEntityKey customerKey, Collection<ILcmExtJoinKey> extJoinKeys) {
    m_customerKey = customerKey;
    m_extJoinKeys = new HashSet<>(extJoinKeys);
  }

  @Override
  public Collection<IDomainRootKey> getAllSyncedItemKeys() {
    Set<IDomainRootKey> syncedItemKeys = new HashSet<>();
    syncedItemKeys.add(m_customerKey);
    syncedItemKeys.addAll(m_extJoinKeys);
    return syncedItemKeys;
  }

  public ILegalEntityKey getCustomerKey() {
    return m_customerKey;
  }

  public Set<ILcmExtJoinKey> getExtJoinKeys() {
    // Returns the backing set itself, so a caller's changes also change what getAllSyncedItemKeys
    // reports.
    return m_extJoinKeys;
  }
}
