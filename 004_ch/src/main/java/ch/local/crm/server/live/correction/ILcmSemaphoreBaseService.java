/*
 * Extends the base semaphore service contract with one call that acquires a lock for a domain key
 * and retries when acquisition is refused.
 */
package ch.local.crm.server.live.correction;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmSemaphoreBaseService extends ISemaphoreBaseService {
  SemaphoreToken acquireLockWithRetry(IDomainRootKey lockKey) throws ProcessingException;
}
