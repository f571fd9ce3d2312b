// Stand-in for the framework's MetaJoins: the joins of an entity to other entities.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaJoins {
  /**
   * Many-to-one joins (same as manyToOne).
   */
  MetaManyToOne[] value() default {};

  MetaManyToOne[] manyToOne() default {};

  MetaOneToMany[] oneToMany() default {};
}
