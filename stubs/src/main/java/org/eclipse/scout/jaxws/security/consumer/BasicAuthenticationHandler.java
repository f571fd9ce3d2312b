// Stand-in for the framework's consumer-side BasicAuthenticationHandler: sends the configured user and password as HTTP basic authentication.
package org.eclipse.scout.jaxws.security.consumer;

import javax.xml.ws.BindingProvider;

public class BasicAuthenticationHandler implements IAuthenticationHandler {

  @Override
  public void install(BindingProvider port, String username, String password) {
    if (username != null) {
      port.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);
      port.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);
    }
  }
}
