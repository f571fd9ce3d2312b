/*
 * Sets the customer category to the key-account code on each active company that has no category
 * yet and whose advisory status is the KAM field sales code. Company keys are streamed through a
 * scrollable query. Each company is handled in its own server transaction, under a per-company
 * semaphore, by loading its form and storing it through the company process service. A veto or an
 * error status for one company is written to the logger and to the job run log, and the loop moves
 * on to the next key.
 */
package ch.local.crm.server.core.company;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.company.codetype.CustomerCategoryCodeType;
import ch.local.crm.shared.core.company.ILcmCompanyProcessService;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.security.AccessController;

import javax.security.auth.Subject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.ScrollableResults;

public class LcmUpdateCustomerCategorieJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmUpdateCustomerCategorieJob.class);

  /**
   * This id is wrapped in the JobKey that identifies the job to the scheduler.
   */
  public static final long JOB_ID = 158192;

  public LcmUpdateCustomerCategorieJob() {
    // The series pattern schedules a run every day at hour 6.
    super(JobKey.create(JOB_ID), "Update Customer Category", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(6));
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(final IJobRunDesc jobRunDesc, final Uid jobRunType, UserKey startUserKey) throws ProcessingException {

    // The scroll keeps a database cursor open while companies are updated one by one; the finally
    // block closes it even if the loop throws.
    ScrollableResults companyKeys = getScrollableCompanyKeys();

    try {
      while (companyKeys.next()) {
        // Column 0 is the only selected column, the company key.
        final CompanyKey companyKey = (CompanyKey) companyKeys.get(0);
        updateCompanyInOwnTransaction(jobRunDesc, companyKey);
      }
    }
    finally {
      companyKeys.close();
    }

    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Finished Update Customer Category Job");
  }

  private void updateCompanyInOwnTransaction(final IJobRunDesc jobRunDesc, final CompanyKey companyKey) {
    // A separate server job with the current session and subject runs the update in its own
    // transaction, so a failure rolls back only that company.
    ServerJob updateTransaction = new ServerJob("lock company",
                                                AbstractCoreServerSession.get(),
                                                Subject.getSubject(AccessController.getContext())) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        doLockHandlingAndUpdate(jobRunDesc, companyKey);
        return Status.OK_STATUS;
      }
    };

    // runNow runs the job at once in this thread; an error status is logged with its exception,
    // and the exception message goes to the job run log.
    IStatus status = updateTransaction.runNow(null);

    if (status != null && status.getSeverity() == IStatus.ERROR) {
      Throwable t = status.getException();
      LOG.error(status.getMessage(), t);

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, t.getMessage());
    }

  }

  private void doLockHandlingAndUpdate(final IJobRunDesc jobRunDesc, final CompanyKey companyKey) throws ProcessingException {
    ISemaphoreBaseService semaphoreService = SERVICES.getService(ISemaphoreBaseService.class);

    SemaphoreToken semaphore = null;
    try {
      // If acquire returns null, the company is skipped without a log entry; a VetoException means
      // the company could not be locked.
      semaphore = semaphoreService.acquire(companyKey);

      if (semaphore != null) {
        loadAndUpdate(jobRunDesc, companyKey, semaphore);
      }
    }
    catch (VetoException ve) {
      String errorMessage = StringUtility.join(" ", "Unable to lock company for change. CompanyKey is: ", companyKey.toString());
      LOG.error(errorMessage, ve);

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, errorMessage);
      // The finally block still runs after this return, but semaphore is still null in that case,
      // so nothing is released.
      return;
    }
    finally {
      if (semaphore != null) {
        // The semaphore is released only if it was acquired, whether the update succeeded or
        // threw.
        semaphoreService.release(semaphore);
      }
    }
  }

  private void loadAndUpdate(final IJobRunDesc jobRunDesc, CompanyKey companyKey, SemaphoreToken semaphore) throws ProcessingException {
    ILcmCompanyProcessService companyProcessService = SERVICES.getService(ILcmCompanyProcessService.class);
    CompanyFormParam param = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    param.setCompanyKey(companyKey);
    // No lock is taken while loading because the semaphore is already held; the token is put on
    // the form below so the store runs under it.
    param.setAcquireLock(false);

    LcmCompanyFormData formData = (LcmCompanyFormData) companyProcessService.load(param);
    formData.setSemaphore(semaphore);
    formData.getCustomerCategory().setValue(CustomerCategoryCodeType.KeyAccountCode.UID);

    try {
      // Passing true lets locked companies be updated, but store still refuses inactive companies
      // and runs its full validation and permission checks. A veto there is logged and that
      // company is left unchanged.
      companyProcessService.store(formData, true);
    }
    catch (VetoException e) {
      String errorMessage = getErrorMessage(formData, companyKey, e);
      LOG.error(errorMessage, e);

      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, errorMessage);
    }
  }

  private String getErrorMessage(LcmCompanyFormData formData, CompanyKey key, VetoException e) {
    StringBuilder sb = new StringBuilder();
    sb.append("Could not update customer categorie of customer with key: ");
    sb.append(key.toString());
    // The company number is added only when a form was loaded, so the message can still be built
    // without one.
    if (formData != null) {
      sb.append(" and companyNr: ");
      sb.append(formData.getCompanyNo().getValue());
    }
    sb.append(" because of error message: ");
    sb.append(e.getMessage());

    return sb.toString();
  }

  private ScrollableResults getScrollableCompanyKeys() {
    BsiXCompany_aliased comp = new BsiXCompany_aliased("c");

    LcmBinds binds = new LcmBinds();

    // The filter picks companies with a null customer category, the active flag set, and the
    // advisory status passed as a bound parameter. A successful store sets the category, so that
    // company no longer matches on later runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class,
        QL.select(comp.key)
            .from(comp.TABLE)
            .where(QL.isNull(comp.customerCategoryUid), QL.eq(comp.active, QL.TRUE),
                   QL.eq(comp.advisoryStatusUid, binds.setUid(LcmAdvisoryStatusCodeType.AdvisedByKamFieldsalesCode.UID)))))
        .scroll();
  }

}
