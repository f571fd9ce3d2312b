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
import org.eclipse.scout.commons.annotations.Replace;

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
  private static final Set<Object> ALL = new LinkedHashSet<Object>();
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
   * registered first. A service whose class is marked {@link Replace} hides the services of the class it extends.
   */
  public static synchronized void register(Class<?> iface, Object service, float priority) {
    Set<Class<?>> types = new LinkedHashSet<Class<?>>();
    if (iface != null) {
      types.add(iface);
    }
    collectTypes(service.getClass(), types);
    ALL.add(service);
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
    ALL.remove(service);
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

  private static boolean isReplaced(Object service) {
    for (Object o : ALL) {
      if (o.getClass().isAnnotationPresent(Replace.class) && o.getClass().getSuperclass() == service.getClass()) {
        return true;
      }
    }
    return false;
  }

  public static synchronized <T> T getService(Class<T> type) {
    List<Entry> list = REGISTRY.get(type);
    if (list != null) {
      for (Entry e : list) {
        if (!isReplaced(e.service)) {
          return type.cast(e.service);
        }
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static synchronized <T> T[] getServices(Class<T> type) {
    List<T> result = new ArrayList<T>();
    List<Entry> list = REGISTRY.get(type);
    if (list != null) {
      for (Entry e : list) {
        if (!isReplaced(e.service)) {
          result.add(type.cast(e.service));
        }
      }
    }
    return result.toArray((T[]) Array.newInstance(type, result.size()));
  }
}
