// Stand-in for the framework's AbstractWebServiceClient: a service that builds the JAX-WS port of a web service client from the settings (url, username, password).
package org.eclipse.scout.jaxws.service;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.BindingType;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPBinding;

import org.eclipse.scout.commons.ConfigIniUtility;
import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler;
import org.eclipse.scout.service.AbstractService;

public abstract class AbstractWebServiceClient<S extends Service, P> extends AbstractService {
  private String m_url;
  private String m_username;
  private String m_password;

  public String getUrl() {
    return m_url != null ? m_url : ConfigIniUtility.getProperties(getClass()).get("url");
  }

  public void setUrl(String url) {
    m_url = url;
  }

  public String getUsername() {
    return m_username != null ? m_username : ConfigIniUtility.getProperties(getClass()).get("username");
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getPassword() {
    return m_password != null ? m_password : ConfigIniUtility.getProperties(getClass()).get("password");
  }

  public void setPassword(String password) {
    m_password = password;
  }

  /**
   * The service, with its packaged WSDL if there is one (else the port is built from the port type's annotations).
   */
  @SuppressWarnings("unchecked")
  public S getWebService() {
    Class<S> serviceType = (Class<S>) typeArgument(0);
    WebServiceClient a = serviceType.getAnnotation(WebServiceClient.class);
    URL wsdl = a.wsdlLocation().isEmpty() ? null : serviceType.getClassLoader().getResource(a.wsdlLocation());
    try {
      return serviceType.getConstructor(URL.class, QName.class).newInstance(wsdl, new QName(a.targetNamespace(), a.name()));
    }
    catch (ReflectiveOperationException e) {
      throw new WebServiceException("cannot create " + serviceType.getName(), e);
    }
  }

  public P getPortType() {
    return getPortType(getUrl());
  }

  /**
   * A port that calls the given URL, with the client's credentials and handlers installed.
   */
  @SuppressWarnings("unchecked")
  public P getPortType(String url) {
    Class<P> portType = (Class<P>) typeArgument(1);
    S service = getWebService();
    QName portName = null;
    for (Method m : service.getClass().getMethods()) {
      WebEndpoint e = m.getAnnotation(WebEndpoint.class);
      if (e != null && m.getReturnType() == portType) {
        portName = new QName(service.getServiceName().getNamespaceURI(), e.name());
      }
    }
    if (portName == null) {
      portName = new QName(service.getServiceName().getNamespaceURI(), portType.getSimpleName());
    }
    if (service.getWSDLDocumentLocation() == null) {
      BindingType b = portType.getAnnotation(BindingType.class);
      service.addPort(portName, b != null ? b.value() : SOAPBinding.SOAP11HTTP_BINDING, url);
    }
    P port = service.getPort(portName, portType);
    BindingProvider bp = (BindingProvider) port;
    Map<String, Object> ctx = bp.getRequestContext();
    if (url != null) {
      ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
    }
    ScoutWebServiceClient a = getClass().getAnnotation(ScoutWebServiceClient.class);
    if (a != null) {
      try {
        IAuthenticationHandler auth = a.authenticationHandler().getConstructor().newInstance();
        auth.install(bp, getUsername(), getPassword());
      }
      catch (ReflectiveOperationException e) {
        throw new WebServiceException("cannot create " + a.authenticationHandler().getName(), e);
      }
    }
    List<SOAPHandler<SOAPMessageContext>> handlers = new ArrayList<SOAPHandler<SOAPMessageContext>>();
    execInstallHandlers(handlers);
    if (!handlers.isEmpty()) {
      @SuppressWarnings("rawtypes")
      List<Handler> chain = bp.getBinding().getHandlerChain();
      chain.addAll(handlers);
      bp.getBinding().setHandlerChain(chain);
    }
    return port;
  }

  /**
   * Adds the SOAP handlers of the client's ports.
   */
  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlers) {
  }

  private Class<?> typeArgument(int index) {
    for (Type t = getClass().getGenericSuperclass(); t != null; ) {
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == AbstractWebServiceClient.class) {
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
        return (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
      }
      Class<?> raw = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
      t = raw.getGenericSuperclass();
    }
    throw new IllegalStateException("no type arguments on " + getClass());
  }
}
