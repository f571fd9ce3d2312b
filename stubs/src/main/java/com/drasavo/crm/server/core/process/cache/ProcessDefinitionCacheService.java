// Stand-in for the host platform's ProcessDefinitionCacheService: keeps the process definition cache of this node filled.
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCache;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;

public class ProcessDefinitionCacheService extends AbstractService {

  protected ProcessDefinitionCache getProcessDefinitionCache() {
    return ProcessDefinitionCache.get();
  }

  /**
   * Makes sure the process is in the cache (filling the cache from the process code type if not).
   */
  protected void ensureProcess(Uid processUid) throws ProcessingException {
    if (getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid) == null) {
      CODES.getCodeType(ProcessCodeType.class).updateProcessDefinitionCache();
    }
  }
}
