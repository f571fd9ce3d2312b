// Stand-in for the framework's SERVICES: the service registry; the launcher registers services, callers look them up by type.
package org.eclipse.scout.service;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.annotations.Priority;

public final class SERVICES {

  private static final class Entry {
    final Object service;
    final float priority;
    final long order;

    Entry(Object service, float priority, long order) {
      this.service = service;
      this.priority = priority;
      this.order = order;
    }
  }

  private static final Map<Class<?>, List<Entry>> REGISTRY = new HashMap<Class<?>, List<Entry>>();
  private static long s_order;

  private SERVICES() {
  }

  /**
   * Priority of a service from its {@link Priority} annotation, 0 when it has none.
   */
  public static float getPriority(Object service) {
    Priority p = service.getClass().getAnnotation(Priority.class);
    return p != null ? p.value() : 0f;
  }

  /**
   * Registers the service under the given interface, its own class and every class and interface it extends or
   * implements. Among several services of one type the one with the highest priority wins; on equal priority the one
   * registered first.
   */
  public static synchronized void register(Class<?> iface, Object service, float priority) {
    Set<Class<?>> types = new LinkedHashSet<Class<?>>();
    if (iface != null) {
      types.add(iface);
    }
    collectTypes(service.getClass(), types);
    Entry e = new Entry(service, priority, s_order++);
    for (Class<?> t : types) {
      List<Entry> list = REGISTRY.get(t);
      if (list == null) {
        list = new ArrayList<Entry>();
        REGISTRY.put(t, list);
      }
      boolean known = false;
      for (Entry x : list) {
        known |= x.service == service;
      }
      if (!known) {
        list.add(e);
        Collections.sort(list, (a, b) -> a.priority != b.priority ? Float.compare(b.priority, a.priority) : Long.compare(a.order, b.order));
      }
    }
  }

  /**
   * Removes the service from every type it was registered under.
   */
  public static synchronized void unregister(Object service) {
    for (List<Entry> list : REGISTRY.values()) {
      list.removeIf(e -> e.service == service);
    }
  }

  private static void collectTypes(Class<?> c, Set<Class<?>> types) {
    if (c == null || c == Object.class || !types.add(c)) {
      return;
    }
    collectTypes(c.getSuperclass(), types);
    for (Class<?> i : c.getInterfaces()) {
      collectTypes(i, types);
    }
  }

  public static synchronized <T> T getService(Class<T> type) {
    List<Entry> list = REGISTRY.get(type);
    return list == null || list.isEmpty() ? null : type.cast(list.get(0).service);
  }

  @SuppressWarnings("unchecked")
  public static synchronized <T> T[] getServices(Class<T> type) {
    List<Entry> list = REGISTRY.get(type);
    int n = list == null ? 0 : list.size();
    T[] a = (T[]) Array.newInstance(type, n);
    for (int i = 0; i < n; i++) {
      a[i] = type.cast(list.get(i).service);
    }
    return a;
  }
}
