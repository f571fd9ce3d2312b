// Stand-in for the framework's AbstractService: base class of services; remembers its registration.
package org.eclipse.scout.service;

import org.osgi.framework.ServiceRegistration;

public abstract class AbstractService implements IService {
  private ServiceRegistration m_registration;

  @Override
  public void initializeService(ServiceRegistration registration) {
    m_registration = registration;
  }

  public ServiceRegistration getServiceRegistration() {
    return m_registration;
  }
}
