// Stand-in for the host platform's semaphore service: locks of items (by key) that keep two users from changing the same item.
package com.drasavo.crm.server.core.common.semaphore;

import java.util.Collection;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public interface ISemaphoreBaseService extends IService {

  /**
   * Locks the item for the current user; VetoException when another user holds it.
   */
  SemaphoreToken acquire(IDomainRootKey itemKey) throws ProcessingException;

  void release(SemaphoreToken... tokens) throws ProcessingException;

  void release(Collection<SemaphoreToken> tokens) throws ProcessingException;

  /**
   * Releases the locks held on the items (whoever holds them).
   */
  void release(IDomainRootKey... itemKeys) throws ProcessingException;

  /**
   * Runs the runnable for each key while holding its lock (keys locked by someone else are
   * skipped unless force); returns the number of keys the runnable ran for.
   */
  int runWithinSemaphore(AbstractCountingSemaphoreRunnable<?> runnable, boolean force, Object... keys) throws ProcessingException;
}
