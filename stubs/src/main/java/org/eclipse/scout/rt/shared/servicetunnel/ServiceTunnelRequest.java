// Stand-in for the framework's ServiceTunnelRequest: a serialized call of a service operation sent by a client through the service tunnel.
package org.eclipse.scout.rt.shared.servicetunnel;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds just the interface name, operation, parameter types and arguments of a call; null types or
 * arguments become empty arrays.
 */
public class ServiceTunnelRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_serviceInterfaceClassName;
  private final String m_operation;
  private final Class<?>[] m_parameterTypes;
  private final Object[] m_args;

  public ServiceTunnelRequest(String serviceInterfaceClassName, String operation, Class<?>[] parameterTypes, Object[] args) {
    m_serviceInterfaceClassName = serviceInterfaceClassName;
    m_operation = operation;
    m_parameterTypes = parameterTypes != null ? parameterTypes : new Class<?>[0];
    m_args = args != null ? args : new Object[0];
  }

  public String getServiceInterfaceClassName() {
    return m_serviceInterfaceClassName;
  }

  public String getOperation() {
    return m_operation;
  }

  public Class<?>[] getParameterTypes() {
    return m_parameterTypes;
  }

  public Object[] getArgs() {
    return m_args;
  }

  @Override
  public String toString() {
    return "ServiceTunnelRequest[" + m_serviceInterfaceClassName + "." + m_operation + Arrays.toString(m_parameterTypes) + "]";
  }
}
