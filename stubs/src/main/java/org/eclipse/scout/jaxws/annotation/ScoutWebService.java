// Stand-in for the framework's ScoutWebService: marks a JAX-WS endpoint and names how its callers are authenticated.
package org.eclipse.scout.jaxws.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.scout.jaxws.security.provider.IAuthenticationHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScoutWebService {
  Class<? extends IAuthenticationHandler> authenticationHandler() default IAuthenticationHandler.None.class;
}
