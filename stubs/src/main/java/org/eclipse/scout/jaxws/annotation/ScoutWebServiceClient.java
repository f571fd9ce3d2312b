// Stand-in for the framework's ScoutWebServiceClient: marks a web service client and names how it authenticates at the server.
package org.eclipse.scout.jaxws.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScoutWebServiceClient {
  Class<? extends IAuthenticationHandler> authenticationHandler() default org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler$NONE.class;
}
