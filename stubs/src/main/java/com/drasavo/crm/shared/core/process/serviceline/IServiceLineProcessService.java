// Stand-in for the host platform's IServiceLineProcessService: the service lines and the processes they offer.
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IServiceLineProcessService extends IService {

  boolean isProcessMappedWithServiceLine(Uid processUid, ServiceLineKey serviceLineKey) throws ProcessingException;
}
