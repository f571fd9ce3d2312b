/*
 * Declares the server service that processes publish entries for the job run described by the
 * given descriptor.
 */
package ch.local.crm.server.complex;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmComplexPublishBaseService extends IServerService {

  public void processPublishEntries(IJobRunDesc job) throws ProcessingException;

}
