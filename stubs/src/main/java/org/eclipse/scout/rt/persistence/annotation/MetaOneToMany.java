// Stand-in for the framework's MetaOneToMany: a join from columns of this entity to the rows of another entity referring to it.
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MetaOneToMany {
  String[] fromColumn();

  Class<?> toEntity();

  String[] toColumn();

  String property();

  boolean requiresReverseJoin() default true;
}
