// Stand-in for the host platform's InterfacesTable: names the stage tables of an interface description class (prefix + S1_/S2_/BAD_ + name).
package com.drasavo.crm.server.core.interfaces.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface InterfacesTable {
  String prefix();

  String name();
}
