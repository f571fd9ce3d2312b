/*
 * Replaces the base semaphore service and adds a retrying acquire. Each attempt goes through the
 * service registry, and a refusal signalled by VetoException starts a sleep before the next try.
 * The retry count and wait time are instance fields with setters, so a change affects every later
 * call on this instance.
 */
package ch.local.crm.server.live.correction;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.semaphore.SemaphoreBaseService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
@Replace
public class LcmSemaphoreBaseService extends SemaphoreBaseService implements ILcmSemaphoreBaseService {
	private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmSemaphoreBaseService.class);
	
	/**
	 * Number of retries after the first attempt; with 1, at most two attempts are made.
	 */
	private int m_lockRetryCount = 1;
	/**
	 * Pause after each refused attempt, in milliseconds (10 s by default).
	 */
	private int m_lockWaitTimeMs = 10*1000;
	
	
	@Override
	public SemaphoreToken acquireLockWithRetry(IDomainRootKey lockKey) throws ProcessingException {
		int failedAttempts = 0;
		// With the defaults, attempt 1 fails, the counter becomes 1 and the thread sleeps 10 s.
		// Attempt 2 fails, the counter becomes 2 and it sleeps again. Then 2 <= 1 is false and
		// null is returned after 20 s. A negative count skips the loop and returns null at once.
		while(failedAttempts <= getLockRetryCount()){
			try {
				// Only VetoException is treated as a refused lock; any other ProcessingException
				// propagates to the caller immediately.
				return SERVICES.getService(ISemaphoreBaseService.class).acquire(lockKey);
			} catch (VetoException e) {
				if(LOG.isDebugEnabled()){
					LOG.debug("Unable to aquire token " + lockKey);
				}
			}
			
			failedAttempts++;
			try {
				// Runs after every failure, including the last one, so the final wait is spent
				// even though no further attempt follows.
				Thread.sleep(getLockWaitTimeMs());
			} catch (InterruptedException e1) {
				LOG.warn("Interrupted while waiting for lock on " + lockKey);
				// An interrupt yields null, the same result as running out of retries.
				return null;
			}
		}
		return null;
	}
	
	public int getLockRetryCount() {
		return m_lockRetryCount;
	}

	public void setLockRetryCount(int lockRetryCount) {
		this.m_lockRetryCount = lockRetryCount;
	}

	public int getLockWaitTimeMs() {
		return m_lockWaitTimeMs;
	}

	public void setLockWaitTimeMs(int lockWaitTimeMs) {
		this.m_lockWaitTimeMs = lockWaitTimeMs;
	}
}
