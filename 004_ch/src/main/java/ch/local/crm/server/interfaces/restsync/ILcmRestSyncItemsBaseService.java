/*
 * Service contract for the item sync run: the job calls prepareSyncItems and then
 * executeSyncItems, passing the same job run descriptor to both.
 */
package ch.local.crm.server.interfaces.restsync;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmRestSyncItemsBaseService extends IServerService {

  void prepareSyncItems(IJobRunDesc jobRunDesc) throws ProcessingException;

  void executeSyncItems(IJobRunDesc jobRunDesc) throws ProcessingException;

}
