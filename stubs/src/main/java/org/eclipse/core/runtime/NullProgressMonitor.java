// Stand-in for the host platform's NullProgressMonitor: a monitor that only keeps the cancel flag.
package org.eclipse.core.runtime;

public class NullProgressMonitor implements IProgressMonitor {
  private volatile boolean m_canceled;

  @Override
  public void beginTask(String name, int totalWork) {
  }

  @Override
  public void done() {
  }

  @Override
  public void worked(int work) {
  }

  @Override
  public boolean isCanceled() {
    return m_canceled;
  }

  @Override
  public void setCanceled(boolean value) {
    m_canceled = value;
  }
}
