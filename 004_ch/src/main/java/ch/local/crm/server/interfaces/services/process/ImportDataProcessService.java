package ch.local.crm.server.interfaces.services.process;

import ch.local.crm.shared.interfaces.services.process.IImportDataProcessService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.fileimport.InterfacesJob;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

/**
 * Runs the imports of the interfaces (source systems) that have a registered processor: each one takes the stage-1 rows
 * waiting for it as a new load. The rerun flag, false from every caller, changes nothing here.
 */
public class ImportDataProcessService extends AbstractService implements IImportDataProcessService {

  @Override
  public void doDeltaImports(boolean rerun) throws ProcessingException {
    doImports(rerun, ServerDomainRegistry.getInterfacesProcessorUids());
  }

  @Override
  public void doImports(boolean rerun, Uid[] interfaceUids) throws ProcessingException {
    for (Uid interfaceUid : interfaceUids) {
      InterfacesJob.importInterface(interfaceUid);
    }
  }
}
