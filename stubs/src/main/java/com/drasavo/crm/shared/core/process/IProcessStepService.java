// Stand-in for the host platform's IProcessStepService: the definitions of processes and their steps as the case wizard runs them (read from the code table and the BSI_UC_PROCESS/BSI_UC_STEP* tables).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessStepService extends IService {

  /**
   * The process with its settings, null if unknown.
   */
  IProcessData getProcessData(Uid processUid) throws ProcessingException;

  /**
   * A new copy of the step's data (its kind of step with name, links, menus and authority), null if unknown.
   */
  IProcessStepData getProcessStepData(Uid stepUid) throws ProcessingException;
}
