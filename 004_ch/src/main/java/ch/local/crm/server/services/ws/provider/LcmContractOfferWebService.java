/*
 * Exposes two SOAP operations that each take a Novis order id and hand the work to a background
 * Scout server job, so each call returns before processing starts. Each job runs one private
 * worker that logs the call with the session user, looks up the LBC fetch-and-process service and
 * calls one of its methods. The create operation fetches offers, and the update operation fetches
 * service overviews. Processing errors go to the exception handler service instead of back to the
 * SOAP caller.
 */
package ch.local.crm.server.services.ws.provider;

import ch.local.crm.server.ServerSession;
import ch.local.crm.services.ws.lcmcontractofferwebservice.LcmContractOfferWebServicePortType;
import ch.local.crm.shared.novis.ILcmFetchLbcDataProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;

import java.security.AccessController;

import javax.jws.WebService;
import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.BasicAuthenticationHandler;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.SERVICES;

@WebService(endpointInterface = "ch.local.crm.services.ws.lcmcontractofferwebservice.LcmContractOfferWebServicePortType")
@ScoutWebService(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmContractOfferWebService implements LcmContractOfferWebServicePortType {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmContractOfferWebService.class);

  @Override
  public void createContractOffer(final String novisOrderId) {
    // The job carries the current core session and the JAAS subject of the calling thread, so the
    // worker runs as the web service caller. novisOrderId is final because the anonymous job class
    // captures it.
    ServerJob job = new ServerJob("Create offer job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        doCreateOffer(novisOrderId);
        return Status.OK_STATUS;
      }
    };
    // Scheduling does not wait, so the operation returns at once and reports no outcome of the
    // job.
    job.schedule();
  }

  private void doCreateOffer(String novisOrderId) {
    try {
      LOG.info(new StringBuilder().append("[LBC] Calling LcmContractOfferWebService.createContractOffer. NovisOrderId: ")
          .append(novisOrderId)
          .append("; user: ")
          .append(ServerSession.get().getUserId())
          .toString());

      ILcmFetchLbcDataProcessService processService = SERVICES.getService(ILcmFetchLbcDataProcessService.class);

      processService.fetchAndProcessOffers(novisOrderId);
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }
  }

  @Override
  public void updateEntry(final String novisOrderId) {
    ServerJob job = new ServerJob("Update entry job", AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        doUpdateEntry(novisOrderId);
        return Status.OK_STATUS;
      }
    };
    // Same as createContractOffer: the operation returns as soon as the job is queued.
    job.schedule();

  }

  private void doUpdateEntry(String novisOrderId) {
    try {
      LOG.info(new StringBuilder().append("[LBC] Calling LcmContractOfferWebService.updateEntry. NovisOrderId: ")
          .append(novisOrderId)
          .append("; user: ")
          .append(ServerSession.get().getUserId())
          .toString());

      ILcmFetchLbcDataProcessService processService = SERVICES.getService(ILcmFetchLbcDataProcessService.class);

      processService.fetchAndProcessServiceOverviews(novisOrderId);
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }
  }

}
