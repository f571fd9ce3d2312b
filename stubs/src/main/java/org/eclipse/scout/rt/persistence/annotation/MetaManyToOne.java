// Stand-in for the framework's MetaManyToOne: a join from columns of this entity to columns of another entity.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MetaManyToOne {
  String[] fromColumn();

  Class<?> toEntity();

  String[] toColumn();

  String property();

  boolean requiresReverseJoin() default true;
}
