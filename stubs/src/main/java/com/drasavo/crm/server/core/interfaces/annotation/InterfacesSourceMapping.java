// Stand-in for the host platform's InterfacesSourceMapping: resolves stage-1 external numbers to a key through the source mapping table (system, object type).
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface InterfacesSourceMapping {
  long systemId() default 0L;

  long objectTypeId() default 0L;

  String[] extNoColumnNames() default {};

  boolean isPrimaryKey() default false;

  long defaultLookupValue() default 0L;
}
