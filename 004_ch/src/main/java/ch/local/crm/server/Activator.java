/*
 * Runs when the OSGi bundle starts and stops, and keeps the running instance in a static field for
 * getDefault. On start it schedules JvmMemoryProfilingJob, which sends the JVM's maximum and used
 * heap as gauges through IStatsDService. Each run then schedules a new copy of the job, so the
 * gauges keep being sent.
 */
package ch.local.crm.server;

import ch.local.crm.server.statsd.IStatsDService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.job.JobEx;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

  public static final String PLUGIN_ID = "ch.local.crm.server";

  // The shared instance
  private static Activator plugin;

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // getDefault returns this instance only between start and stop, and null before start and
    // after stop.
    plugin = this;

    // startup profiling job
    startJvmMemoryProfilingJob();
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    plugin = null;
    super.stop(context);
  }

  public static Activator getDefault() {
    return plugin;
  }

  protected class JvmMemoryProfilingJob extends JobEx {

    public JvmMemoryProfilingJob() {
      super("JvmMemoryProfilingJob");
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
      Runtime runtime = Runtime.getRuntime();
      SERVICES.getService(IStatsDService.class).gauge("jvm.maxMem", runtime.maxMemory());
      // Used memory is total minus free: for example, 512 MB total with 200 MB free is sent as 312
      // MB.
      SERVICES.getService(IStatsDService.class).gauge("jvm.usedMem", (runtime.totalMemory() - runtime.freeMemory()));

      // Each run schedules a fresh job with a 100 ms delay, which makes sampling repeat about
      // every 100 ms plus the run time.
      new JvmMemoryProfilingJob().schedule(100L);

      return Status.OK_STATUS;
    }
  }

  private void startJvmMemoryProfilingJob() {
    new JvmMemoryProfilingJob().schedule(100L);
  }

}
