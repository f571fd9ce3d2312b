// Stand-in for the host platform's PARAMETERS: access to the configuration parameters by class.
package com.drasavo.crm.shared.core.configuration.parameter;

import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.commons.exception.ProcessingException;

public final class PARAMETERS {
  private static final ConcurrentHashMap<Class<?>, AbstractSqlParameter<?>> INSTANCES = new ConcurrentHashMap<Class<?>, AbstractSqlParameter<?>>();

  private PARAMETERS() {
  }

  public static <P extends AbstractSqlParameter<?>> P get(Class<P> parameterClass) {
    return parameterClass.cast(INSTANCES.computeIfAbsent(parameterClass, c -> {
      try {
        return (AbstractSqlParameter<?>) c.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create parameter " + c.getName(), e);
      }
    }));
  }

  public static <T> T getValue(Class<? extends AbstractSqlParameter<T>> parameterClass) {
    return get(parameterClass).getValue();
  }
}
