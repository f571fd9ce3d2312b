// Stand-in for the framework's IAuthenticationHandler.NONE (imported by its binary name): a client call without credentials.
package org.eclipse.scout.jaxws.security.consumer;

import javax.xml.ws.BindingProvider;

public class IAuthenticationHandler$NONE implements IAuthenticationHandler {

  @Override
  public void install(BindingProvider port, String username, String password) {
  }
}
