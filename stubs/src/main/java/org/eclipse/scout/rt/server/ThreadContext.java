// Stand-in for the framework's ThreadContext: per-thread values (server session, transaction, servlet request/response) looked up by type.
package org.eclipse.scout.rt.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.rt.server.transaction.ITransaction;

public final class ThreadContext {
  private static final ThreadLocal<Map<Class<?>, Object>> MAP = new ThreadLocal<Map<Class<?>, Object>>() {
    @Override
    protected Map<Class<?>, Object> initialValue() {
      return new LinkedHashMap<Class<?>, Object>();
    }
  };

  private ThreadContext() {
  }

  public static ITransaction getTransaction() {
    return get(ITransaction.class);
  }

  public static IServerSession getServerSession() {
    return get(IServerSession.class);
  }

  /**
   * @return the value put last whose class is the given type or a subtype of it, null if none
   */
  public static <T> T get(Class<T> type) {
    List<Object> values = new ArrayList<Object>(MAP.get().values());
    for (int i = values.size() - 1; i >= 0; i--) {
      if (type.isInstance(values.get(i))) {
        return type.cast(values.get(i));
      }
    }
    return null;
  }

  /**
   * Stores the value under its class, replacing a value of the same class.
   */
  public static void put(Object value) {
    if (value != null) {
      MAP.get().remove(value.getClass());
      MAP.get().put(value.getClass(), value);
    }
  }

  /**
   * @return a copy of the current values, to be given back to {@link #restore(Map)}
   */
  public static Map<Class<?>, Object> backup() {
    return new LinkedHashMap<Class<?>, Object>(MAP.get());
  }

  public static void restore(Map<Class<?>, Object> backup) {
    MAP.get().clear();
    MAP.get().putAll(backup);
  }
}
