/*
 * Extends the inherited semaphore-guarded removal for a case key so that the complaints joined to
 * that key are also removed afterwards. The complaint service is looked up once, in the
 * constructor.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.complaint.ILcmComplaintBaseService;

import com.drasavo.crm.server.core.process.RemoveProcessWizardSemaphoreRunnable;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LcmRemoveProcessWizardSemaphoreRunnable extends RemoveProcessWizardSemaphoreRunnable {

  private final ILcmComplaintBaseService m_complaintBaseService;

  public LcmRemoveProcessWizardSemaphoreRunnable() {
    m_complaintBaseService = SERVICES.getService(ILcmComplaintBaseService.class);
  }

  @Override
  public void runWithinSemaphore(final boolean force, final boolean singleKey, final CaseKey key) throws ProcessingException {
    super.runWithinSemaphore(force, singleKey, key);
    // This runs only after the super call returns normally; if the parent work throws, the joined
    // complaints are left untouched.
    m_complaintBaseService.removeJoinedComplaints(key);
  }
}
