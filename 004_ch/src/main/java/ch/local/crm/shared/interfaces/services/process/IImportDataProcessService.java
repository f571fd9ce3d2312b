package ch.local.crm.shared.interfaces.services.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Runs the data imports of the interfaces: all delta imports, or the imports of the given interfaces.
 */
public interface IImportDataProcessService extends IService {

  void doDeltaImports(boolean rerun) throws ProcessingException;

  /**
   * Runs only the imports of the listed interfaces, passing rerun on as doDeltaImports does.
   */
  void doImports(boolean rerun, Uid[] interfaceUids) throws ProcessingException;
}
