// Stand-in for the framework's consumer-side IAuthenticationHandler: puts the client's credentials on an outgoing call.
package org.eclipse.scout.jaxws.security.consumer;

import javax.xml.ws.BindingProvider;

public interface IAuthenticationHandler {

  void install(BindingProvider port, String username, String password);
}
