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

  /**
   * A text index (Oracle Text): CONTAINS on its first column matches over the texts of all its columns.
   */
  boolean fullText() default false;
}
