// Stand-in for the host platform's ColumnContent: declares what a column holds.
package com.drasavo.crm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ColumnContent {
  ColumnContentType contentType();
}
