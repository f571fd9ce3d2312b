// Stand-in for the host platform's InterfacesTargetTable: names the target entity an interface's stage tables are loaded into.
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface InterfacesTargetTable {
  String name();
}
