// Stand-in for the host platform's ProcessStepService: the definitions of processes and their steps for the case wizard; the loading itself is the project's (it knows its process table and step kinds).
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public abstract class ProcessStepService extends AbstractService implements IProcessStepService {

  @Override
  public IProcessData getProcessData(Uid processUid) throws ProcessingException {
    return processUid != null ? loadProcessDataMap(processUid).get(processUid) : null;
  }

  @Override
  public IProcessStepData getProcessStepData(Uid stepUid) throws ProcessingException {
    return stepUid != null ? loadProcessStepDataMap(stepUid).get(stepUid) : null;
  }

  /**
   * The processes by uid (all processes if none is given).
   */
  protected abstract Map<Uid, IProcessData> loadProcessDataMap(Uid... processUids) throws ProcessingException;

  /**
   * New step data of the steps by uid (all steps if none is given); steps of unknown kind are left out.
   */
  protected abstract Map<Uid, IProcessStepData> loadProcessStepDataMap(Uid... stepUids) throws ProcessingException;
}
