package ch.local.crm.server.interfaces.services.process;

import ch.local.crm.shared.interfaces.services.process.IImportDataProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.fileimport.InterfacesJob;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.AbstractService;

/**
 * Runs the imports of the interfaces (source systems) that have a registered processor: each one takes the stage-1 rows
 * waiting for it as a new load. The rerun flag, false from every caller, changes nothing here.
 */
public class ImportDataProcessService extends AbstractService implements IImportDataProcessService {

  /**
   * A delta import covers every interface with a registered processor.
   */
  @Override
  public void doDeltaImports(boolean rerun) throws ProcessingException {
    doImports(rerun, ServerDomainRegistry.getInterfacesProcessorUids());
  }

  /**
   * Imports the interfaces in the order their rows refer to each other, each in a transaction of its own: a failing
   * interface keeps the others' rows and is reported at the end.
   */
  @Override
  public void doImports(boolean rerun, Uid[] interfaceUids) throws ProcessingException {
    // One "uid: message" entry per failed interface.
    List<String> failed = new ArrayList<String>();
    for (final Uid interfaceUid : InterfacesJob.inImportOrder(interfaceUids)) {
      // Each job runs with the caller's session and with the subject of the current access
      // context.
      ServerJob job = new ServerJob("import interface " + interfaceUid, AbstractCoreServerSession.get(), Subject.getSubject(AccessController.getContext())) {
        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          InterfacesJob.importInterface(interfaceUid);
          return Status.OK_STATUS;
        }
      };
      // The job runs in this thread, so the interfaces finish one after another in import order.
      job.runNow(null);
      try {
        job.throwOnError();
      }
      catch (ProcessingException e) {
        // The failure is recorded and the loop goes on with the next interface.
        failed.add(interfaceUid + ": " + e.getMessage());
      }
    }
    // Thrown only after every interface has had its turn.
    if (!failed.isEmpty()) {
      throw new ProcessingException("interface imports failed: " + failed);
    }
  }
}
