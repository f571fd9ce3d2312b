// Stand-in for the host platform's DatabaseView: the entity's table is a view made from this select.
package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseView {
  /**
   * The view's column names, in the order of the select list (empty: as the select names them).
   */
  String[] columns() default {};

  String sqlSelect();
}
