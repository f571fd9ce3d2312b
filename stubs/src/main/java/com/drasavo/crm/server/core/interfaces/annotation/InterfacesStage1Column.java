// Stand-in for the host platform's InterfacesStage1Column: describes a raw stage-1 column of an interface description.
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface InterfacesStage1Column {
  String name();

  int length() default 250;
}
