// Stand-in for the host platform's DatabaseIndexes: the indexes of an entity's table.
package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseIndexes {
  DatabaseIndex[] value() default {};

  DatabaseIndex[] indexes() default {};
}
