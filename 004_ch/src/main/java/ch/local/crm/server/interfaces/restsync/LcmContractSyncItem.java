/*
 * Holds one contract key plus the product keys to sync with it, and reports them all as one key
 * set. The product keys are copied into a private set at construction, so later changes to the
 * caller's collection do not reach this item.
 */
package ch.local.crm.server.interfaces.restsync;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LcmContractSyncItem implements ILcmSyncItem {

  private final ContractKey m_contractKey;
  private final Set<LcmProductKey> m_productKeys;

  public LcmContractSyncItem(ContractKey contractKey, Collection<LcmProductKey> productKeys) {
    m_contractKey = contractKey;
    m_productKeys = new HashSet<>(productKeys);
  }

  public ContractKey getContractKey() {
    return m_contractKey;
  }

  public Set<LcmProductKey> getProductKeys() {
    // Read-only view, so callers cannot change the product keys held here.
    return Collections.unmodifiableSet(m_productKeys);
  }

  @Override
  public Collection<IDomainRootKey> getAllSyncedItemKeys() {
    Set<IDomainRootKey> syncedItemKeys = new HashSet<>();
    syncedItemKeys.add(m_contractKey);
    syncedItemKeys.addAll(m_productKeys);
    return syncedItemKeys;
  }

}
