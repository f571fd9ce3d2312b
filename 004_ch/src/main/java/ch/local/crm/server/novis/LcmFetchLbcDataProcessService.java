/*
 * Keeps offer runs, and separately service overview runs, from overlapping. Each run takes a
 * semaphore lock with retry on a fixed key, delegates to ILcmFetchLbcDataBaseService and releases
 * the token in finally. When no lock can be had, the run is dropped with an info log and a job
 * warning instead of an error, leaving pending items for a later run.
 * scheduleFetchAndProcessOffersJob queues the same offer run asynchronously under the caller's
 * session and subject.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.core.scheduler.ILcmSchedulerBaseService;
import ch.local.crm.server.live.correction.ILcmSemaphoreBaseService;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;
import ch.local.crm.shared.novis.ILcmFetchLbcDataProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

import java.security.AccessController;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmFetchLbcDataProcessService extends AbstractService implements ILcmFetchLbcDataProcessService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmFetchLbcDataProcessService.class);

  /**
   * Constant lock keys: every offer run contends for the first, every service overview run for the
   * second, whatever order id it carries.
   */
  private static final LcmOfferKey OFFER_LOCK_KEY = LcmOfferKey.create(1L);
  private static final LcmServiceOverviewKey SERVICE_OVERVIEW_LOCK_KEY = LcmServiceOverviewKey.create(1L);

  @Override
  public void fetchAndProcessOffers(String clientProcessOfferMessageId) throws ProcessingException {
    // Starts as null so the finally block releases nothing when acquiring throws or yields no
    // token.
    SemaphoreToken token = null;
    try {
      // acquire the semaphore lock so that only one run processes at a time
      token = SERVICES.getService(ILcmSemaphoreBaseService.class).acquireLockWithRetry(OFFER_LOCK_KEY);
      // token is null if no lock could be acquired
      if (token != null) {
        SERVICES.getService(ILcmFetchLbcDataBaseService.class).fetchAndProcessOffers(clientProcessOfferMessageId);
      }
      else {
        if (LOG.isInfoEnabled()) {
          LOG.info("Dropping fetch and process for " + clientProcessOfferMessageId + ". No lock acquired.");
        }
        // The method then returns normally, so callers such as the scheduled jobs see no failure
        // for a skipped run.
        SERVICES.getService(ILcmSchedulerBaseService.class).logJobWarningMessage("Skipped processing. No Lock could be acquired.");
      }
    }
    finally {
      if (token != null) {
        // Release runs even when processing throws, so a failed run does not keep the lock.
        SERVICES.getService(ISemaphoreBaseService.class).release(token);
      }
    }
  }

  @Override
  public void fetchAndProcessServiceOverviews(String clientProcessServiceOverviewMessageId) throws ProcessingException {
    SemaphoreToken token = null;
    try {
      // acquire the semaphore lock so that only one run processes at a time
      token = SERVICES.getService(ILcmSemaphoreBaseService.class).acquireLockWithRetry(SERVICE_OVERVIEW_LOCK_KEY);
      // token is null if no lock could be acquired
      if (token != null) {
        SERVICES.getService(ILcmFetchLbcDataBaseService.class).fetchAndProcessServiceOverviews(clientProcessServiceOverviewMessageId);
      }
      else {
        if (LOG.isInfoEnabled()) {
          LOG.info("Dropping fetch and process for " + clientProcessServiceOverviewMessageId + ". No lock acquired.");
        }
        // Same skip handling as for offers: info log, job warning, normal return.
        SERVICES.getService(ILcmSchedulerBaseService.class).logJobWarningMessage("Skipped processing. No Lock could be acquired.");
      }
    }
    finally {
      if (token != null) {
        SERVICES.getService(ISemaphoreBaseService.class).release(token);
      }
    }
  }

  /**
   * Captures the current session and access-control subject so the queued job runs as the caller;
   * schedule returns at once, and the job passes a null order id, so no order check is made.
   */
  public void scheduleFetchAndProcessOffersJob() throws ProcessingException {
    ServerJob job = new ServerJob("Create offer job from LcmTriggerSendOfferStep",
        AbstractCoreServerSession.get(),
        Subject.getSubject(AccessController.getContext())) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        fetchAndProcessOffers(null);
        return Status.OK_STATUS;
      }
    };

    job.schedule();

  }
}
