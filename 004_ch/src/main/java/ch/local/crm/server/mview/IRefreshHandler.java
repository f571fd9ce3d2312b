/*
 * Strategy the refresh job calls to rebuild one view. The job sets the run descriptor before
 * calling refresh, so a handler can log to the current run.
 */
package ch.local.crm.server.mview;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IRefreshHandler {
  
  void refresh(BsiXMaterializedView mview) throws ProcessingException;
  
  void setJobRunDesc(IJobRunDesc jobRunDesc);
  
  IJobRunDesc getJobRunDesc();
  
}
