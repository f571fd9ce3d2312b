/*
 * Extends the base semaphore runnable so that, once the base removal has run for a communication,
 * the complaints joined to it are removed through the complaint base service.
 */
package ch.local.crm.server.communication;

import ch.local.crm.server.complaint.ILcmComplaintBaseService;

import com.drasavo.crm.server.core.communication.RemoveCommunicationSemaphoreRunnable;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LcmRemoveCommunicationSemaphoreRunnable extends RemoveCommunicationSemaphoreRunnable {

  private final ILcmComplaintBaseService m_complaintBaseService;

  public LcmRemoveCommunicationSemaphoreRunnable() {
    // The service is looked up once, at construction, and reused for every run.
    m_complaintBaseService = SERVICES.getService(ILcmComplaintBaseService.class);
  }

  @Override
  public void runWithinSemaphore(boolean inProcess, boolean removeUc, CommunicationKey communicationKey) throws ProcessingException {
    super.runWithinSemaphore(inProcess, removeUc, communicationKey);
    // Runs only if the super call returns normally; a ProcessingException from the base work
    // leaves the joined complaints in place.
    m_complaintBaseService.removeJoinedComplaints(communicationKey);
  }

}
