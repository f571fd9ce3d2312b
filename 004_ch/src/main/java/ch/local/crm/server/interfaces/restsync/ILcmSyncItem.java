/*
 * Common view of a sync item as the set of domain keys it covers.
 */
package ch.local.crm.server.interfaces.restsync;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collection;

public interface ILcmSyncItem {

  Collection<? extends IDomainRootKey> getAllSyncedItemKeys();
}
