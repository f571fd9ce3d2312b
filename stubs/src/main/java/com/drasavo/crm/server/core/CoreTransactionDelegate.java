// Stand-in for the host platform's CoreTransactionDelegate: carries out one service tunnel call, i.e. calls the operation on the registered service of the requested interface.
package com.drasavo.crm.server.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class CoreTransactionDelegate {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreTransactionDelegate.class);

  private final Bundle[] m_loaderBundles;
  private final boolean m_debug;

  /**
   * The requests carry no client version, so requestMinVersion is not checked.
   */
  public CoreTransactionDelegate(Bundle[] loaderBundles, Version requestMinVersion, boolean debug) {
    m_loaderBundles = loaderBundles;
    m_debug = debug;
  }

  /**
   * A failure marks the transaction as failed (so it is rolled back) and is answered in the
   * response.
   */
  public ServiceTunnelResponse invoke(ServiceTunnelRequest serviceReq) throws Exception {
    try {
      return invokeImpl(serviceReq);
    }
    catch (Throwable t) {
      ITransaction transaction = ThreadContext.getTransaction();
      if (transaction != null) {
        transaction.addFailure(t);
      }
      return new ServiceTunnelResponse(null, null, t);
    }
  }

  /**
   * Calls the operation on the service registered for the interface; holder arguments travel back
   * as out variables.
   */
  protected ServiceTunnelResponse invokeImpl(ServiceTunnelRequest serviceReq) throws Throwable {
    if (m_debug) {
      LOG.debug("invoking " + serviceReq);
    }
    Class<?> serviceInterface = loadClass(serviceReq.getServiceInterfaceClassName());
    if (!serviceInterface.isInterface()) {
      throw new ProcessingException("not a service interface: " + serviceInterface.getName());
    }
    Object service = SERVICES.getService(serviceInterface);
    if (service == null) {
      throw new ProcessingException("no service registered for " + serviceInterface.getName());
    }
    Method method = serviceInterface.getMethod(serviceReq.getOperation(), serviceReq.getParameterTypes());
    Object[] args = serviceReq.getArgs();
    Object data;
    try {
      data = method.invoke(service, args);
    }
    catch (InvocationTargetException e) {
      throw e.getCause();
    }
    // holders and form data (which a load fills) go back to the client
    Object[] outVars = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof IHolder || args[i] instanceof AbstractFormData) {
        outVars[i] = args[i];
      }
    }
    return new ServiceTunnelResponse(data, outVars, null);
  }

  private Class<?> loadClass(String className) throws ClassNotFoundException {
    if (m_loaderBundles != null) {
      for (Bundle b : m_loaderBundles) {
        try {
          return b.loadClass(className);
        }
        catch (ClassNotFoundException e) {
          // try the next bundle
        }
      }
    }
    return Class.forName(className, false, Thread.currentThread().getContextClassLoader());
  }
}
