// Stand-in for the host platform's Plugin: base class of bundle activators; keeps the bundle of the context it was started with.
package org.eclipse.core.runtime;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public abstract class Plugin {
  private Bundle m_bundle;

  public void start(BundleContext context) throws Exception {
    m_bundle = context != null ? context.getBundle() : null;
  }

  public void stop(BundleContext context) throws Exception {
  }

  public final Bundle getBundle() {
    return m_bundle;
  }
}
