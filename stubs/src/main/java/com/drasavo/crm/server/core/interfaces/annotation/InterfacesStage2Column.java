// Stand-in for the host platform's InterfacesStage2Column: describes a computed stage-2 column of an interface description.
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface InterfacesStage2Column {
  String name();

  int length() default 250;

  Class<?> type() default String.class;

  String statement() default "";
}
