// Stand-in for the host platform's IProcessSearchPersonProcessService: the process wizard's person search, as its clients call it.
package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessSearchPersonProcessService extends IService {

  /**
   * The bean with the persons (and companies) matching its criteria as result rows.
   */
  ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException;
}
