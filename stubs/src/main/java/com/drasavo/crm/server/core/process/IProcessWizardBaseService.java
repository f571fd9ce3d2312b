// Stand-in for the host platform's IProcessWizardBaseService: the cases of the process wizard.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IProcessWizardBaseService extends IServerService {

  /**
   * Removes the cases (each while holding its lock; locked cases only with force).
   *
   * @return the number of removed cases
   */
  int remove(boolean force, CaseKey... caseKeys) throws ProcessingException;
}
