/*
 * Provides the shared base for refresh handlers. It keeps the job run descriptor that the caller
 * sets, and it wraps the bsi_index stored procedures that make indexes unusable, rebuild them, and
 * refresh a materialized view atomically or non-atomically. Subclasses implement refresh by
 * combining these helpers. logJobInfo sends progress to the scheduler's job log, or to the class
 * logger when no descriptor has been set.
 */
package ch.local.crm.server.mview;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractRefreshHandler implements IRefreshHandler {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractRefreshHandler.class);
  /**
   * Stays null until setJobRunDesc is called; logJobInfo checks it to choose where messages go.
   */
  private IJobRunDesc m_jobRunDesc;

  @Override
  public void setJobRunDesc(IJobRunDesc jobRunDesc) {
    m_jobRunDesc = jobRunDesc;
  }

  @Override
  public IJobRunDesc getJobRunDesc() {
    return m_jobRunDesc;
  }

  protected void disableIndexForTable(String tableName) throws ProcessingException {
    // The name is placed inside quotes in the call text, so the procedure receives it as a string
    // literal.
    SQL.callStoredProcedure("call bsi_index.make_indexes_unusable('" + tableName + "')");
  }

  protected void enableIndexForTable(String tableName) throws ProcessingException {
    SQL.callStoredProcedure("call bsi_index.rebuild_indexes('" + tableName + "')");
  }

  protected void refreshMviewAtomic(String mviewName) throws ProcessingException {
    SQL.callStoredProcedure("call bsi_index.refresh_mview_atomic('" + mviewName + "')");
  }

  protected void refreshMviewNonAtomic(String mviewName) throws ProcessingException {
    SQL.callStoredProcedure("call bsi_index.refresh_mview('" + mviewName + "')");
  }

  /**
   * Refreshes the view non-atomically with its indexes made unusable; they are rebuilt even when
   * the refresh fails.
   */
  protected void refreshMviewNonAtomicWithDisabledIndexes(String mviewName) throws ProcessingException {
    // This runs before the try, so if disabling fails, neither the refresh nor the rebuild runs.
    disableIndexForTable(mviewName);
    try {
      refreshMviewNonAtomic(mviewName);
    }
    finally {
      enableIndexForTable(mviewName);
    }
  }

  protected void logJobInfo(String message) {
    if (getJobRunDesc() != null) {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(getJobRunDesc(), message);
    }
    else {
      LOG.info(message);
    }
  }
}
