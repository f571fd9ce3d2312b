// Stand-in for the framework's IService: marker and lifecycle hook of a registered service.
package org.eclipse.scout.service;

import org.osgi.framework.ServiceRegistration;

public interface IService {

  /**
   * Called once after the service was registered; the registration may be null (no OSGi framework runs).
   */
  default void initializeService(ServiceRegistration registration) {
  }
}
