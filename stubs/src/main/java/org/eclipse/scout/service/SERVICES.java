// Stand-in for the framework's SERVICES: the service registry; the launcher registers services (made at once or on first lookup), callers look them up by type.
package org.eclipse.scout.service;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public final class SERVICES {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(SERVICES.class);

  /**
   * One registered service: made at registration, or on the first lookup that matches it.
   */
  private static final class Entry {
    final Class<?> type;
    final Supplier<?> factory;
    final boolean lazy;
    final float priority;
    final long order;
    volatile Object service;
    Object pending;
    Thread creator;

    Entry(Class<?> type, Object service, Supplier<?> factory, boolean lazy, float priority, long order) {
      this.type = type;
      this.service = service;
      this.factory = factory;
      this.lazy = lazy;
      this.priority = priority;
      this.order = order;
    }
  }

  private static final Map<Class<?>, List<Entry>> REGISTRY = new HashMap<Class<?>, List<Entry>>();
  private static final List<Entry> ALL = new ArrayList<Entry>();
  private static long s_order;

  private SERVICES() {
  }

  /**
   * Priority of a service from its {@link Priority} annotation, 0 when it has none.
   */
  public static float getPriority(Object service) {
    return getPriority(service.getClass());
  }

  public static float getPriority(Class<?> serviceClass) {
    Priority p = serviceClass.getAnnotation(Priority.class);
    return p != null ? p.value() : 0f;
  }

  /**
   * Registers the service under the given interface, its own class and every class and interface it extends or
   * implements. Among several services of one type the one with the highest priority wins; on equal priority the one
   * registered first. A service whose class is marked {@link Replace} hides the services of the class it extends.
   */
  public static synchronized void register(Class<?> iface, Object service, float priority) {
    Entry e = null;
    for (Entry x : ALL) {
      if (x.service == service) {
        e = x;
      }
    }
    add(iface, e != null ? e : new Entry(service.getClass(), service, null, false, priority, s_order++));
  }

  /**
   * Registers a service that is made on the first lookup that matches it (in the caller's thread), by the factory (the
   * public no-argument constructor when null); then its initializeService(null) is called once. Registering the same
   * class again (e.g. under another interface) adds to the same service. If making it fails, the failure is logged and
   * the lookup goes on as if it were not there; the next lookup tries again.
   */
  public static synchronized void registerLazy(Class<?> iface, Class<?> serviceClass, float priority, Supplier<?> factory) {
    Entry e = null;
    for (Entry x : ALL) {
      if (x.lazy && x.type == serviceClass) {
        e = x;
      }
    }
    add(iface, e != null ? e : new Entry(serviceClass, null, factory, true, priority, s_order++));
  }

  private static void add(Class<?> iface, Entry e) {
    if (!ALL.contains(e)) {
      ALL.add(e);
    }
    Set<Class<?>> types = new LinkedHashSet<Class<?>>();
    if (iface != null) {
      types.add(iface);
    }
    collectTypes(e.type, types);
    for (Class<?> t : types) {
      List<Entry> list = REGISTRY.get(t);
      if (list == null) {
        list = new ArrayList<Entry>();
        REGISTRY.put(t, list);
      }
      if (!list.contains(e)) {
        list.add(e);
        Collections.sort(list, (a, b) -> a.priority != b.priority ? Float.compare(b.priority, a.priority) : Long.compare(a.order, b.order));
      }
    }
  }

  /**
   * Removes the service from every type it was registered under; a Class removes the services of that class (also
   * those not made yet).
   */
  public static synchronized void unregister(Object service) {
    for (List<Entry> list : REGISTRY.values()) {
      list.removeIf(e -> matches(e, service));
    }
    ALL.removeIf(e -> matches(e, service));
  }

  private static boolean matches(Entry e, Object service) {
    return e.service == service || e.type == service;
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

  private static boolean isReplaced(Entry e) {
    for (Entry o : ALL) {
      if (o.type.isAnnotationPresent(Replace.class) && o.type.getSuperclass() == e.type) {
        return true;
      }
    }
    return false;
  }

  private static synchronized List<Entry> candidates(Class<?> type) {
    List<Entry> result = new ArrayList<Entry>();
    List<Entry> list = REGISTRY.get(type);
    if (list != null) {
      for (Entry e : list) {
        if (!isReplaced(e)) {
          result.add(e);
        }
      }
    }
    return result;
  }

  /**
   * @return the service, made now if it is registered lazily; null if making it failed
   */
  private static Object instance(Entry e) {
    Object s = e.service;
    if (s != null) {
      return s;
    }
    synchronized (e) {
      if (e.service != null) {
        return e.service;
      }
      if (e.creator == Thread.currentThread()) {
        // looked up again while it is being made (e.g. from its initializeService)
        return e.pending;
      }
      e.creator = Thread.currentThread();
      try {
        Object o;
        if (e.factory != null) {
          o = e.factory.get();
        }
        else {
          Constructor<?> c = e.type.getDeclaredConstructor();
          c.setAccessible(true);
          o = c.newInstance();
        }
        e.pending = o;
        if (o instanceof IService) {
          ((IService) o).initializeService(null);
        }
        e.service = o;
        return o;
      }
      catch (Throwable t) {
        LOG.error("cannot create service " + e.type.getName(), t);
        return null;
      }
      finally {
        e.pending = null;
        e.creator = null;
      }
    }
  }

  public static <T> T getService(Class<T> type) {
    for (Entry e : candidates(type)) {
      Object s = instance(e);
      if (s != null) {
        return type.cast(s);
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] getServices(Class<T> type) {
    List<T> result = new ArrayList<T>();
    for (Entry e : candidates(type)) {
      Object s = instance(e);
      if (s != null) {
        result.add(type.cast(s));
      }
    }
    return result.toArray((T[]) Array.newInstance(type, result.size()));
  }
}
