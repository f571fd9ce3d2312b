// Stand-in for the host platform's SchedulerBaseService: plans each registered job's next run from its own series pattern and the one an administrator gave its definition, runs it as the super user and writes its log (BsiJob, BsiJobLog).
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.BsiJobLog;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.common.monitoring.JobRunTypeCodeType;
import com.drasavo.crm.shared.core.common.monitoring.JobStatusCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.server.transaction.ITransactionMember;
import org.eclipse.scout.service.AbstractService;

public class SchedulerBaseService extends AbstractService implements ISchedulerBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SchedulerBaseService.class);
  private static final String JOB_RUN_SEQUENCE = "BSI_JOB_RUN_NR_SEQ";

  // guards m_scheduledOrRunningJobs; subclasses reach both by reflection under these names
  private final Object m_scheduledOrRunningJobsLock = new Object();
  // one entry per job that waits for its next run or is running
  private final Map<JobKey, Job> m_scheduledOrRunningJobs = new HashMap<JobKey, Job>();
  // the series pattern an administrator gave each job (its BsiJob row), planned beside the job's own pattern
  private final Map<JobKey, SeriesPattern> m_storedPatterns = new HashMap<JobKey, SeriesPattern>();

  @Override
  public void cleanupCrashedJobs() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<BsiJob> jobs = binds.applyQueryParameters(JPA.createSQL92Query(BsiJob.class,
        QL.select(QL.col("*")).from("BsiJob").where(QL.eq("jobStatusUid", binds.setUid(JobStatusCodeType.RunningCode.UID))))).list();
    for (BsiJob job : jobs) {
      synchronized (m_scheduledOrRunningJobsLock) {
        if (m_scheduledOrRunningJobs.containsKey(job.getKey())) {
          continue;
        }
      }
      LOG.warn("Job " + job.getKey() + " (" + job.getName() + ") was running when the server stopped; marked as crashed");
      job.setJobStatusUid(JobStatusCodeType.CrashedCode.UID);
    }
  }

  /**
   * This server is the only node, so there are no other nodes to notify.
   */
  @Override
  public void restartScheduler(boolean notifyCluster) throws ProcessingException {
    synchronized (m_scheduledOrRunningJobsLock) {
      for (Iterator<Job> it = m_scheduledOrRunningJobs.values().iterator(); it.hasNext();) {
        Job j = it.next();
        if (j.getState() != Job.RUNNING && j.cancel()) {
          it.remove();
        }
      }
      CoreBinds binds = new CoreBinds();
      for (BsiJob row : binds.applyQueryParameters(JPA.createSQL92Query(BsiJob.class, QL.select(QL.col("*")).from("BsiJob").where(QL.isNotNull("jobTypeUid")))).list()) {
        if (ServerDomainRegistry.getJob(row.getKey()) == null) {
          AbstractJobFactory.createAndRegisterJob(row);
        }
      }
      for (IJob job : ServerDomainRegistry.getJobs()) {
        m_storedPatterns.put(job.getJobKey(), AbstractJobFactory.storedSeriesPattern(JPA.get(BsiJob.class, job.getJobKey())));
        if (!m_scheduledOrRunningJobs.containsKey(job.getJobKey())) {
          planNextRun(job);
        }
      }
    }
    LOG.info("Scheduler restarted: " + m_scheduledOrRunningJobs.size() + " job(s) planned");
  }

  @Override
  public boolean scheduleJobNow(JobKey jobKey) throws ProcessingException {
    return scheduleJobNow(jobKey, null);
  }

  /**
   * A job definition whose job is not registered yet gets its job from the factory of its job type.
   */
  @Override
  public boolean scheduleJobNow(JobKey jobKey, IJobRunArguments arguments) throws ProcessingException {
    IJob job = ServerDomainRegistry.getJob(jobKey);
    if (job == null) {
      BsiJob row = JPA.get(BsiJob.class, jobKey);
      job = row != null ? AbstractJobFactory.createAndRegisterJob(row) : null;
    }
    if (job == null) {
      return false;
    }
    synchronized (m_scheduledOrRunningJobsLock) {
      Job pending = m_scheduledOrRunningJobs.get(jobKey);
      if (pending != null && !pending.cancel()) {
        return false;
      }
      RunJob run = new RunJob(job, JobRunTypeCodeType.ManualCode.UID, arguments);
      m_scheduledOrRunningJobs.put(jobKey, run);
      ITransaction t = ThreadContext.getTransaction();
      if (t != null) {
        t.registerMember(new P_StartAfterCommit(run, t));
      }
      else {
        run.schedule();
      }
    }
    return true;
  }

  /**
   * Starts a run asked for inside a transaction once that transaction has committed (so the run sees
   * what the transaction stored); after a rollback the run is dropped.
   */
  private class P_StartAfterCommit implements ITransactionMember {
    private final RunJob m_run;
    private final ITransaction m_transaction;
    private boolean m_committed;

    P_StartAfterCommit(RunJob run, ITransaction transaction) {
      m_run = run;
      m_transaction = transaction;
    }

    @Override
    public String getMemberId() {
      return "SchedulerBaseService.startAfterCommit." + m_run.m_job.getJobKey();
    }

    @Override
    public boolean needsCommit() {
      return true;
    }

    @Override
    public boolean commitPhase1() {
      return true;
    }

    @Override
    public void commitPhase2() {
      m_committed = true;
    }

    @Override
    public void rollback() {
    }

    @Override
    public void release() {
      if (m_committed && !m_transaction.hasFailures()) {
        m_run.schedule();
        return;
      }
      synchronized (m_scheduledOrRunningJobsLock) {
        if (m_scheduledOrRunningJobs.get(m_run.m_job.getJobKey()) == m_run) {
          m_scheduledOrRunningJobs.remove(m_run.m_job.getJobKey());
        }
      }
    }
  }

  /**
   * The earliest next occurrence of the job's own pattern and of the pattern an administrator gave it; null if neither
   * has one. Called with the lock held.
   */
  private Date nextRun(IJob job) {
    Date next = null;
    for (SeriesPattern pattern : new SeriesPattern[]{job.getSeriesPattern(), m_storedPatterns.get(job.getJobKey())}) {
      Date d = pattern != null ? pattern.getNextOccurrence(new Date()) : null;
      if (d != null && (next == null || d.before(next))) {
        next = d;
      }
    }
    return next;
  }

  // called with the lock held
  private void planNextRun(IJob job) {
    Date next = nextRun(job);
    if (next == null) {
      return;
    }
    RunJob run = new RunJob(job, JobRunTypeCodeType.ScheduledCode.UID, null);
    m_scheduledOrRunningJobs.put(job.getJobKey(), run);
    run.schedule(Math.max(0L, next.getTime() - System.currentTimeMillis()));
  }

  /**
   * Runs one job in three transactions of the super user: mark it running, do the work, mark it idle
   * with its next run. The work's failure is written to the job's log.
   */
  protected void runJob(final IJob job, final Uid jobRunType, IProgressMonitor monitor) throws ProcessingException {
    runJob(job, jobRunType, null, monitor);
  }

  protected void runJob(final IJob job, final Uid jobRunType, final IJobRunArguments arguments, IProgressMonitor monitor) throws ProcessingException {
    ISuperUserJobFactory factory = ServerDomainRegistry.getSuperUserJobFactory();
    final JobRunKey[] runKey = new JobRunKey[1];
    factory.createSuperUserJob("Start job " + job.getName(), new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor m) throws Exception {
        runKey[0] = JobRunKey.create(JPA.generateSequenceNextValue(JOB_RUN_SEQUENCE));
        BsiJob entity = JPA.get(BsiJob.class, job.getJobKey());
        if (entity == null) {
          entity = ServerDomainRegistry.newJPAEntity(BsiJob.class);
          entity.setKey(job.getJobKey());
          entity.setName(job.getName());
          entity.setJobStatusUid(JobStatusCodeType.RunningCode.UID);
          entity.setEvtLastRun(new Date());
          JPA.persist(entity);
        }
        else {
          entity.setJobStatusUid(JobStatusCodeType.RunningCode.UID);
          entity.setEvtLastRun(new Date());
        }
        return Status.OK_STATUS;
      }
    }).runNow(monitor);
    if (runKey[0] == null) {
      throw new ProcessingException("Could not start job " + job.getName());
    }
    final JobRunDesc desc = new JobRunDesc(job, runKey[0]);
    logJobInfoMessage(desc, "Job started");
    IStatus status = factory.createSuperUserJob(job.getName(), new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor m) throws Exception {
        job.run(desc, jobRunType, AbstractCoreServerSession.get().getUserKey(), arguments);
        return Status.OK_STATUS;
      }
    }).runNow(monitor);
    if (status != null && status.getSeverity() == IStatus.ERROR) {
      logJobException(desc, "Job failed", status.getException());
    }
    else {
      logJobInfoMessage(desc, "Job finished");
    }
    factory.createSuperUserJob("End job " + job.getName(), new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor m) throws Exception {
        BsiJob entity = JPA.get(BsiJob.class, job.getJobKey());
        if (entity != null) {
          entity.setJobStatusUid(JobStatusCodeType.IdleCode.UID);
          synchronized (m_scheduledOrRunningJobsLock) {
            m_storedPatterns.put(job.getJobKey(), AbstractJobFactory.storedSeriesPattern(entity));
            entity.setEvtNextRun(nextRun(job));
          }
        }
        return Status.OK_STATUS;
      }
    }).runNow(monitor);
  }

  /**
   * Writes one entry to the log of the run (logger and table BsiJobLog, in a transaction of its own so
   * that it stays when the run fails).
   */
  protected void writeJobLog(final IJobRunDesc jobRunDesc, final int severity, String message, Throwable t) {
    if (t != null) {
      StringWriter w = new StringWriter();
      t.printStackTrace(new PrintWriter(w));
      message = (message != null ? message + ": " : "") + w;
    }
    final String text = message != null && message.length() > 4000 ? message.substring(0, 4000) : message;
    String name = jobRunDesc != null && jobRunDesc.getJob() != null ? jobRunDesc.getJob().getName() : "?";
    if (severity == IStatus.ERROR) {
      LOG.error("[" + name + "] " + text);
    }
    else if (severity == IStatus.WARNING) {
      LOG.warn("[" + name + "] " + text);
    }
    else {
      LOG.info("[" + name + "] " + text);
    }
    if (jobRunDesc == null) {
      return;
    }
    try {
      IStatus status = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Job log", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor m) throws Exception {
          BsiJobLog log = ServerDomainRegistry.newJPAEntity(BsiJobLog.class);
          log.setJobKey(jobRunDesc.getJob() != null ? jobRunDesc.getJob().getJobKey() : null);
          log.setJobRunKey(jobRunDesc.getJobRunKey());
          log.setEvtLog(new Date());
          log.setSeverity(severity);
          log.setMessage(text);
          JPA.persist(log);
          return Status.OK_STATUS;
        }
      }).runNow(null);
      if (status != null && status.getSeverity() == IStatus.ERROR) {
        LOG.warn("Could not store job log entry", status.getException());
      }
    }
    catch (ProcessingException e) {
      LOG.warn("Could not store job log entry", e);
    }
  }

  @Override
  public void logJobInfoMessage(IJobRunDesc jobRunDesc, String infoText) {
    writeJobLog(jobRunDesc, IStatus.INFO, infoText, null);
  }

  @Override
  public void logJobWarningMessage(IJobRunDesc jobRunDesc, String warningText) {
    writeJobLog(jobRunDesc, IStatus.WARNING, warningText, null);
  }

  @Override
  public void logJobErrorMessage(IJobRunDesc jobRunDesc, String errorText) {
    writeJobLog(jobRunDesc, IStatus.ERROR, errorText, null);
  }

  @Override
  public void logJobException(IJobRunDesc jobRunDesc, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.ERROR, null, t);
  }

  @Override
  public void logJobException(IJobRunDesc jobRunDesc, String message, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.ERROR, message, t);
  }

  @Override
  public void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.WARNING, null, t);
  }

  @Override
  public void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, String message, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.WARNING, message, t);
  }

  @Override
  public void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.INFO, null, t);
  }

  @Override
  public void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, String message, Throwable t) {
    writeJobLog(jobRunDesc, IStatus.INFO, message, t);
  }

  /**
   * The worker of one planned run; when it ends it plans the job's next run.
   */
  private class RunJob extends Job {
    private final IJob m_job;
    private final Uid m_jobRunType;
    private final IJobRunArguments m_arguments;

    RunJob(IJob job, Uid jobRunType, IJobRunArguments arguments) {
      super("Scheduler: " + job.getName());
      m_job = job;
      m_jobRunType = jobRunType;
      m_arguments = arguments;
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
      try {
        runJob(m_job, m_jobRunType, m_arguments, monitor);
      }
      catch (Throwable t) {
        LOG.error("Job " + m_job.getName() + " could not run", t);
      }
      finally {
        synchronized (m_scheduledOrRunningJobsLock) {
          if (m_scheduledOrRunningJobs.get(m_job.getJobKey()) == this) {
            m_scheduledOrRunningJobs.remove(m_job.getJobKey());
            planNextRun(m_job);
          }
        }
      }
      return Status.OK_STATUS;
    }
  }

  @Override
  public void storeJobFile(IJobRunDesc jobRunDesc, java.io.File file) throws ProcessingException {
    if (file == null || !file.isFile()) {
      return;
    }
    String folder = org.eclipse.scout.commons.ConfigIniUtility.getProperties(getClass()).get("jobFileFolder");
    java.io.File base = new java.io.File(folder != null ? folder : System.getProperty("java.io.tmpdir"), "jobfiles");
    java.io.File dir = new java.io.File(base, String.valueOf(jobRunDesc != null && jobRunDesc.getJob() != null ? jobRunDesc.getJob().getJobKey() : "unknown")
        + java.io.File.separator + String.valueOf(jobRunDesc != null ? jobRunDesc.getJobRunKey() : "run"));
    try {
      java.nio.file.Files.createDirectories(dir.toPath());
      java.nio.file.Files.copy(file.toPath(), new java.io.File(dir, file.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    catch (java.io.IOException e) {
      throw new ProcessingException("cannot store job file " + file, e);
    }
  }
}
