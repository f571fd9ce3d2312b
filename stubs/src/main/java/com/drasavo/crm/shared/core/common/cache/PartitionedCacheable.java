// Stand-in for the host platform's PartitionedCacheable: how a class is kept in a partitioned cache; with the optimizing logic an already cached subclass instance may serve a request for the class.
package com.drasavo.crm.shared.core.common.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PartitionedCacheable {

  boolean optimizeLogicEnabled() default true;
}
