// Stand-in for the host platform's InterfacesInternal: an SQL expression over the stage-1 row (alias s1) that computes a stage-2 value.
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface InterfacesInternal {
  String statement() default "";
}
