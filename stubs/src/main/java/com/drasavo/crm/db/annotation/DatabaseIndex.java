// Stand-in for the host platform's DatabaseIndex: an index on columns of an entity's table.
package com.drasavo.crm.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface DatabaseIndex {
  String name();

  String[] columnNames();

  boolean unique() default false;

  boolean fullText() default false;
}
