// Stand-in for the framework's MetaDefaultValue: default of a column, as SQL and as Java expression.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface MetaDefaultValue {
  String[] sql() default {};

  String[] java() default {};
}
