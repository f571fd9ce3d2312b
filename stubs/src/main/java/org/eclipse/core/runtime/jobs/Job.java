// Stand-in for the host platform's Job: a named unit of work that schedule() runs on a shared pool of daemon worker threads.
package org.eclipse.core.runtime.jobs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Unlike the platform's Job, this stub has no priorities, scheduling rules, job-change listeners
 * or progress groups, and run always gets a NullProgressMonitor.
 */
public abstract class Job {
  public static final int NONE = 0;
  public static final int SLEEPING = 0x01;
  public static final int WAITING = 0x02;
  public static final int RUNNING = 0x04;

  private static final AtomicInteger THREAD_NO = new AtomicInteger();
  private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> newDaemon(r, "Job-Timer"));
  private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> newDaemon(r, "Worker-" + THREAD_NO.incrementAndGet()));

  private static final Set<Job> LIVE = new LinkedHashSet<Job>();
  private static final List<Job> HELD = new ArrayList<Job>();
  private static boolean s_suspended;

  private static final IJobManager MANAGER = new IJobManager() {
    @Override
    public void suspend() {
      synchronized (LIVE) {
        s_suspended = true;
      }
    }

    @Override
    public void resume() {
      List<Job> held;
      synchronized (LIVE) {
        s_suspended = false;
        held = new ArrayList<Job>(HELD);
        HELD.clear();
      }
      for (Job j : held) {
        j.startWorker();
      }
    }

    @Override
    public void cancel(Object family) {
      List<Job> jobs;
      synchronized (LIVE) {
        jobs = new ArrayList<Job>(LIVE);
      }
      for (Job j : jobs) {
        if (family == null || j.belongsTo(family)) {
          j.cancel();
        }
      }
    }
  };

  public static IJobManager getJobManager() {
    return MANAGER;
  }

  private static Thread newDaemon(Runnable r, String name) {
    Thread t = new Thread(r, name);
    t.setDaemon(true);
    return t;
  }

  private final String m_name;
  private int m_state = NONE;
  private long m_rescheduleDelay = -1;
  private Future<?> m_pending;
  private IProgressMonitor m_monitor;
  private IStatus m_result;

  public Job(String name) {
    m_name = name;
  }

  protected abstract IStatus run(IProgressMonitor monitor);

  /**
   * @return true if the job belongs to the family (none by default)
   */
  public boolean belongsTo(Object family) {
    return false;
  }

  private void setLive(boolean live) {
    synchronized (LIVE) {
      if (live) {
        LIVE.add(this);
      }
      else {
        LIVE.remove(this);
        HELD.remove(this);
      }
    }
  }

  public String getName() {
    return m_name;
  }

  public final synchronized int getState() {
    return m_state;
  }

  public final synchronized IStatus getResult() {
    return m_result;
  }

  public final void schedule() {
    schedule(0L);
  }

  /**
   * Runs {@link #run(IProgressMonitor)} on a worker thread after the delay (ms). A job that is already waiting stays as
   * it is; a running job is run once more after it has finished.
   */
  public final synchronized void schedule(long delay) {
    if (m_state == RUNNING) {
      m_rescheduleDelay = Math.max(0L, delay);
      return;
    }
    if (m_state != NONE) {
      return;
    }
    m_state = delay > 0 ? SLEEPING : WAITING;
    m_monitor = new NullProgressMonitor();
    setLive(true);
    if (delay > 0) {
      m_pending = TIMER.schedule(() -> startWorker(), delay, TimeUnit.MILLISECONDS);
    }
    else {
      startWorker();
    }
  }

  private synchronized void startWorker() {
    if (m_state == NONE) {
      return;
    }
    m_state = WAITING;
    synchronized (LIVE) {
      if (s_suspended) {
        HELD.add(this);
        return;
      }
    }
    m_pending = WORKERS.submit(this::runInWorker);
  }

  private void runInWorker() {
    IProgressMonitor monitor;
    synchronized (this) {
      if (m_state != WAITING) {
        return;
      }
      m_state = RUNNING;
      monitor = m_monitor;
    }
    IStatus result;
    try {
      result = monitor.isCanceled() ? Status.CANCEL_STATUS : run(monitor);
    }
    catch (Throwable t) {
      result = new Status(IStatus.ERROR, "org.eclipse.core.jobs", "Job " + m_name + " failed", t);
      // Failures are logged through SLF4J here, not to the platform's runtime log.
      org.slf4j.LoggerFactory.getLogger(Job.class).error("Job " + m_name + " failed", t);
    }
    synchronized (this) {
      m_result = result;
      m_state = NONE;
      m_pending = null;
      setLive(false);
      notifyAll();
      if (m_rescheduleDelay >= 0) {
        long d = m_rescheduleDelay;
        m_rescheduleDelay = -1;
        schedule(d);
      }
    }
  }

  /**
   * Removes a job that has not started yet; a running job gets its monitor cancelled and returns false.
   */
  public final synchronized boolean cancel() {
    m_rescheduleDelay = -1;
    if (m_state == NONE) {
      return true;
    }
    if (m_monitor != null) {
      m_monitor.setCanceled(true);
    }
    if (m_state == RUNNING) {
      return false;
    }
    if (m_pending != null) {
      m_pending.cancel(false);
    }
    m_state = NONE;
    m_pending = null;
    setLive(false);
    notifyAll();
    return true;
  }

  /**
   * Waits until the job is neither waiting nor running.
   */
  public final synchronized void join() throws InterruptedException {
    while (m_state != NONE) {
      wait();
    }
  }
}
