/*
 * Overrides how a process definition is made available in the process definition cache, trying up
 * to three lookups before giving up.
 */
package ch.local.crm.server.process.cache;

import ch.local.crm.shared.process.LcmProcessCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.process.cache.ProcessDefinitionCacheService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheBean;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

@Priority(2000)
public class LcmProcessDefinitionCacheService extends ProcessDefinitionCacheService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessDefinitionCacheService.class);

  @Override
  protected void ensureProcess(Uid processUid) throws ProcessingException {
    ProcessDefinitionCacheBean cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
    // On a miss, the code type is first fetched through CODES and the cache is checked again,
    // which allows that fetch to have filled the cache. Only if the entry is still missing is
    // updateProcessDefinitionCache called explicitly, followed by a third lookup.
    if (cacheBean == null) {
      LcmProcessCodeType pct = CODES.getCodeType(LcmProcessCodeType.class);
      cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
      if (cacheBean == null) {
        pct.updateProcessDefinitionCache();
        cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
        if (cacheBean == null) {
          // No exception is thrown here; the miss is only logged with the partition and the
          // session language, and the caller carries on.
          LOG.error("Unable to ensure processUid " + processUid + " for partitionUid: " + PartitionUid.get() + " and language: " + AbstractCoreServerSession.get().getLanguageUid()); // $NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ //$NON-NLS-4$
        }
      }
    }
  }

}
