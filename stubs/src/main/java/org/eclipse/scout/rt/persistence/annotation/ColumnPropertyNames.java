// Stand-in for the framework's ColumnPropertyNames: names the key parts stored in the columns of a multi-column property.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ColumnPropertyNames {
  String[] value();
}
