// Stand-in for the host platform's ProcessSearchPersonProcessService: hands the person search to the server's person search service.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.process.IProcessSearchPersonProcessService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessSearchPersonProcessService extends AbstractService implements IProcessSearchPersonProcessService {

  @Override
  public ProcessSearchPersonBean searchPerson(ProcessSearchPersonBean searchBean) throws ProcessingException {
    return SERVICES.getService(IProcessSearchPersonBaseService.class).searchPerson(searchBean);
  }
}
