// Stand-in for the framework's MetaFinders: the finders of an entity.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaFinders {
  MetaFinder[] value();
}
