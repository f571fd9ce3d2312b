/*
 * Contract for a server service that rebuilds database indexes found invalid, reporting through
 * the given job run.
 */
package ch.local.crm.server.interfaces;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmIndexSupportService extends IServerService {
  void rebuildInvalidIndexes(IJobRunDesc jobRunDesc) throws ProcessingException;
}
