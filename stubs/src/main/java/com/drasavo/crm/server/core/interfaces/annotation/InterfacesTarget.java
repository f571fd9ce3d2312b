// Stand-in for the host platform's InterfacesTarget: maps a stage-2 property to a property of the target entity.
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface InterfacesTarget {
  String column();

  boolean isMandatory() default true;
}
