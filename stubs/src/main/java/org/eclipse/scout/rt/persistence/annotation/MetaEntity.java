// Stand-in for the framework's MetaEntity: how the entity class of an entity interface is made (base class, JPA and binds class).
package org.eclipse.scout.rt.persistence.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MetaEntity {
  Class<?> superClass();

  Class<?> jpaWrapperClass();

  Class<?> bindsClass();
}
