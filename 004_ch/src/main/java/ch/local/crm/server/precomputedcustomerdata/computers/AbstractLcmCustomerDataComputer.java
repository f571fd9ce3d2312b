/*
 * Base for jobs that fill one column of BSI_X_PRECOMP_CUST_DATA with one value per company.
 * recalculate marks the column Running and calls the subclass's execRecalculate. It then records
 * Ok or Error with the elapsed seconds, and it turns a ProcessingException into a WARNING result
 * instead of rethrowing it. A subclass builds a select of company key and value and passes its SQL
 * to updateDataColumn. That method merges the rows into the table and, when an index name is set,
 * wraps the MERGE in calls that make the index unusable and then rebuild it. Each status write
 * runs synchronously in its own ServerJob.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.precomputedcustomerdata.BsiXUcPrecomputedCustomerDataColumn;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractLcmCustomerDataComputer {
  /**
   * setStatus loads the BsiXUcPrecomputedCustomerDataColumn entity by this value, whatever uid is
   * passed to it.
   */
  private final Uid m_columnUid;

  /**
   * This name is appended directly into the MERGE text. When it is null, updateDataColumn does
   * nothing. When it ends in "_UID", null values are written as 0.
   */
  private final String m_columnName;

  /**
   * When this is null, updateDataColumn skips both index calls.
   */
  private final String m_indexName;

  public AbstractLcmCustomerDataComputer(Uid columnUid, String columnName, String indexName) {
    m_columnUid = columnUid;
    m_columnName = columnName;
    m_indexName = indexName;
  }

  public Uid getColumnUid() {
    return m_columnUid;
  }


  public String getColumnName() {
    return m_columnName;
  }

  public String getIndexName() {
	  return m_indexName;
  }
  
  /**
   * Running is set first and carries no duration. If execRecalculate fails with a
   * ProcessingException, the column gets Error plus the duration, and the result is WARNING. On
   * success it gets Ok plus the duration, and lastUpdate is set to now. For example, a 2500 ms run
   * stores 2.5. Any other exception type propagates, and the column keeps the Running status.
   */
  public ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus recalculate() throws ProcessingException {
    setStatus(getColumnUid(), JobStatusCodeType.RunningCode.UID);

    long start = System.currentTimeMillis();
    try {
      execRecalculate();
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      setStatus(getColumnUid(), JobStatusCodeType.ErrorCode.UID, getDuration(start));
      return ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus.WARNING;
    }

    setStatus(getColumnUid(), JobStatusCodeType.OkCode.UID, getDuration(start));
    return ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus.OK;
  }

  protected abstract void execRecalculate() throws ProcessingException;

  /**
   * The MERGE refers to the source columns as col_0_ (matched against company_nr) and col_1_ (the
   * value). The given query must expose its first two columns under those names. Matched rows
   * update only this column. A company with no row gets a new row that contains only company_nr
   * and this column.
   */
  protected void updateDataColumn(String query) throws ProcessingException {
    if (getColumnName() != null) {
      LcmBinds binds = new LcmBinds();

      // For example, COMPANY_STATUS_UID yields "NVL(c.col_1_ , 0)", so a company whose value is
      // null gets 0. A name such as END_DATE writes null as it is.
      boolean isUid = getColumnName().endsWith("_UID");
      String col1;
      if (isUid) {
        col1 = "NVL(c.col_1_ , 0)";
      }
      else {
        col1 = "c.col_1_ ";
      }

      String mergeStatement = new StringBuilder(
          " MERGE INTO BSI_X_PRECOMP_CUST_DATA cd").
          append(
              " USING(")
          .append(query)
          .append(")").
          append(" c")
          .
          append(
              " ON (cd.company_nr = c.col_0_)")
          .append(" WHEN MATCHED THEN")
          .append(" UPDATE SET cd.").append(getColumnName()).append(" = ").append(col1)
          .append(" WHEN NOT MATCHED THEN")
          .append(" INSERT (cd.company_nr, cd.").append(getColumnName()).append(")")
          .append(" VALUES(c.col_0_, ").append(col1).append(")")
          .toString();

      // deactivate index
	  if (getIndexName() != null) {
		  // The index is made unusable before the bulk MERGE so that it is not maintained row by
		  // row. The rebuild below runs even if the MERGE fails.
		  SQL.callStoredProcedure(new StringBuilder("call bsi_index.make_index_unusable('").append(getIndexName()).append("') ").toString(), new Object[]{});
	  }

	  // The MERGE runs as a native query built from the statement text. binds is a fresh LcmBinds
	  // that is applied to it.
	  try {
	  binds.applyQueryParameters(
          JPA.createNativeSQLQuery(
              mergeStatement))
          .executeUpdate();
	  }
	  finally {

	  
      // activate index	  
      if (getIndexName() != null) {
		  SQL.callStoredProcedure(new StringBuilder("call bsi_index.rebuild_index('").append(getIndexName()).append("') ").toString(), new Object[]{});
	  }
	  }
	  
    }
  }

  protected void setStatus(Uid columnUid, Uid statusUid) {
    setStatus(columnUid, statusUid, null);

  }

  /**
   * runNow blocks until the ServerJob has finished, and the job is bound to the current core
   * server session. lastUpdate changes only for Ok. lastDuration changes only when a duration is
   * given, so the Running call leaves the previous duration in place.
   */
  protected void setStatus(Uid columnUid, Uid statusUid, Double duration) {
    new ServerJob("Precomputed Customer Data Status Job", AbstractCoreServerSession.get()) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        BsiXUcPrecomputedCustomerDataColumn column = JPA.get(BsiXUcPrecomputedCustomerDataColumn.class, AbstractLcmCustomerDataComputer.this.m_columnUid);
        column.setStatusUid(statusUid);
        if (JobStatusCodeType.OkCode.UID.equals(statusUid)) {
          column.setLastUpdate(new Date());
        }
        if (duration != null) {
          column.setLastDuration(duration);
        }
        return Status.OK_STATUS;
      }

    }.runNow(new NullProgressMonitor());
  }

  /**
   * Converts milliseconds to seconds, for example 1234 ms to 1.234.
   */
  private double getDuration(long start) {
    return (System.currentTimeMillis() - start) / 1000.0;
  }
}
