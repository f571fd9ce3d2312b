// Stand-in for the framework's MetaFinder: a finder over some properties of an entity.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaFinder {
  String name();

  String[] propertyNames();

  boolean uniqueResult() default false;
}
