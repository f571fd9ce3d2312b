// Stand-in for the host platform's DomainRegistry: the registry of domain key descriptors (type id <-> key class).
package com.drasavo.crm.shared.core.domain;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.commons.annotations.Priority;

import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;

public final class DomainRegistry {

  private static final Map<Long, IDomainKeyDescriptor> DESCRIPTORS_BY_ID = new ConcurrentHashMap<Long, IDomainKeyDescriptor>();
  private static final Map<Class<?>, IDomainKeyDescriptor> DESCRIPTORS_BY_CLASS = new ConcurrentHashMap<Class<?>, IDomainKeyDescriptor>();

  private static final List<Object[]> DOMAINS = new ArrayList<Object[]>();

  private DomainRegistry() {
  }

  /**
   * Registers a domain (server domain or domain support) with the priority of its class's
   * {@code @Priority} annotation (0 if none).
   */
  public static void registerDomain(IDomain domain) {
    registerDomain(domain, priorityOf(domain.getClass()));
  }

  public static void registerDomain(IDomain domain, double priority) {
    synchronized (DOMAINS) {
      DOMAINS.add(new Object[]{domain, priority});
    }
  }

  /**
   * The registered domain of highest priority that implements the type (the later one on equal
   * priority), null if none.
   */
  public static <T> T getDomain(Class<T> type) {
    Object best = null;
    double bestPriority = 0;
    synchronized (DOMAINS) {
      for (Object[] d : DOMAINS) {
        if (type.isInstance(d[0]) && (best == null || (Double) d[1] >= bestPriority)) {
          best = d[0];
          bestPriority = (Double) d[1];
        }
      }
    }
    return type.cast(best);
  }

  private static double priorityOf(Class<?> c) {
    Priority p = c.getAnnotation(Priority.class);
    return p != null ? p.value() : 0;
  }

  /**
   * A new form data of the type, or of the deepest form data class annotated {@code @Replace} that
   * extends it (a project's form data replacing the platform's).
   */
  public static <T> T newFormData(Class<T> type) {
    return type.cast(newInstance(replacing(type)));
  }

  /**
   * The deepest class annotated {@code @Replace} that extends the type (the type if none).
   */
  private static Class<?> replacing(Class<?> type) {
    Class<?> best = type;
    for (boolean changed = true; changed;) {
      changed = false;
      for (Class<?> c : replacingFormDataClasses()) {
        if (c != best && best.isAssignableFrom(c)) {
          best = c;
          changed = true;
        }
      }
    }
    return best;
  }

  private static List<Class<?>> s_replacingFormData;

  /**
   * The form data classes and facade interfaces (names ending with "FormData" or "Facade" in a
   * ".shared." package) annotated {@code @Replace}; found once.
   */
  private static synchronized List<Class<?>> replacingFormDataClasses() {
    if (s_replacingFormData == null) {
      s_replacingFormData = new ArrayList<Class<?>>();
      for (String n : classPathEntries()) {
        if ((n.endsWith("FormData.class") || n.endsWith("Facade.class")) && n.contains("/shared/") && n.indexOf('$') < 0) {
          try {
            Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, classLoader());
            if (c.isAnnotationPresent(org.eclipse.scout.commons.annotations.Replace.class)) {
              s_replacingFormData.add(c);
            }
          }
          catch (ClassNotFoundException | LinkageError e) {
            // not loadable here: not one we need
          }
        }
      }
    }
    return s_replacingFormData;
  }

  /**
   * A facade of the type (or of the deepest interface annotated {@code @Replace} that extends it, a
   * project's facade replacing the platform's) over the form data: getFormData() answers the form data, the default
   * methods of the facade run as written, getX()/isX() answer the value of the form data's field X
   * (the field itself if the method returns its type), setX(v) sets that field's value.
   */
  public static <T> T newObjectFacade(final Class<T> type, final Object formData) {
    Class<?> facade = replacing(type);
    return type.cast(java.lang.reflect.Proxy.newProxyInstance(facade.getClassLoader(), new Class<?>[]{facade}, (proxy, m, args) -> {
      if (m.isDefault()) {
        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, m, args);
      }
      String n = m.getName();
      if (m.getDeclaringClass() == Object.class) {
        return n.equals("equals") ? proxy == args[0] : n.equals("hashCode") ? System.identityHashCode(proxy) : type.getName() + "(" + formData + ")";
      }
      if (n.equals("getFormData")) {
        return formData;
      }
      String prop = n.startsWith("get") || n.startsWith("set") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
      if (prop == null) {
        throw new UnsupportedOperationException(type.getName() + "." + n);
      }
      Object field = formData.getClass().getMethod("get" + prop).invoke(formData);
      if (n.startsWith("set")) {
        for (Method sm : field.getClass().getMethods()) {
          if (sm.getName().equals("setValue") && sm.getParameterTypes().length == 1) {
            sm.invoke(field, args[0]);
            return null;
          }
        }
        throw new UnsupportedOperationException(type.getName() + "." + n);
      }
      return m.getReturnType().isInstance(field) ? field : field.getClass().getMethod("getValue").invoke(field);
    }));
  }

  /**
   * A form parameter for the partition: made by a constructor taking the partition uid, else by
   * the no-arg constructor and setPartitionUid.
   */
  /**
   * A new page parameter of the type for the partition (made like a form parameter).
   */
  public static <T> T newPageParam(Class<T> type, Uid partitionUid) {
    return newFormParam(type, partitionUid);
  }

  public static <T> T newFormParam(Class<T> type, Uid partitionUid) {
    try {
      return type.getConstructor(Uid.class).newInstance(partitionUid);
    }
    catch (NoSuchMethodException e) {
      T param = newInstance(type);
      try {
        type.getMethod("setPartitionUid", Uid.class).invoke(param, partitionUid);
      }
      catch (NoSuchMethodException e2) {
        // a parameter without partition
      }
      catch (ReflectiveOperationException e2) {
        throw new IllegalStateException(e2);
      }
      return param;
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + type.getName(), e);
    }
  }

  /**
   * The code type class of the code type id (null if unknown).
   */
  @SuppressWarnings("unchecked")
  public static Class<? extends ICoreCodeTypeWithConfiguration> getCodeTypeClass(Long codeTypeId) {
    return (Class<? extends ICoreCodeTypeWithConfiguration>) CodeTypeRegistry.getCodeTypeClass(codeTypeId);
  }

  private static final List<IDocumentModelExtension> DOCUMENT_MODEL_EXTENSIONS = new java.util.concurrent.CopyOnWriteArrayList<IDocumentModelExtension>();

  /**
   * The registered document model extensions (in the order registered).
   */
  public static List<IDocumentModelExtension> getAllDocumentModelExtensions() {
    return new ArrayList<IDocumentModelExtension>(DOCUMENT_MODEL_EXTENSIONS);
  }

  public static void registerDocumentModelExtension(IDocumentModelExtension extension) {
    DOCUMENT_MODEL_EXTENSIONS.add(extension);
  }

  public static <T> T newPageData(Class<T> type) {
    return newInstance(type);
  }

  private static <T> T newInstance(Class<T> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + type.getName(), e);
    }
  }

  public static void registerDomainKeyDescriptor(IDomainKeyDescriptor descriptor) {
    IDomainKeyDescriptor old = DESCRIPTORS_BY_ID.putIfAbsent(descriptor.getKeyId(), descriptor);
    if (old != null && old.getKeyClass() != descriptor.getKeyClass()) {
      throw new IllegalStateException("key id " + descriptor.getKeyId() + " used by " + old.getKeyClass() + " and " + descriptor.getKeyClass());
    }
    DESCRIPTORS_BY_CLASS.putIfAbsent(descriptor.getKeyClass(), descriptor);
  }

  /**
   * The descriptor registered for that type id, null if no key class has it. Key classes register
   * their descriptor when loaded; on a miss all key classes of the class path are loaded once.
   */
  public static IDomainKeyDescriptor getDomainKeyDescriptor(long keyId) {
    IDomainKeyDescriptor d = DESCRIPTORS_BY_ID.get(keyId);
    if (d == null && loadKeyClasses()) {
      d = DESCRIPTORS_BY_ID.get(keyId);
    }
    return d;
  }

  public static java.util.Collection<IDomainKeyDescriptor> getAllDomainKeyDescriptors() {
    loadKeyClasses();
    return new ArrayList<IDomainKeyDescriptor>(DESCRIPTORS_BY_ID.values());
  }

  private static boolean s_keyClassesLoaded;

  /**
   * Loads every class of the class path whose name ends with "Key" and that lies in a ".shared."
   * package, so that their descriptors register. Returns false if that was done before.
   */
  private static synchronized boolean loadKeyClasses() {
    if (s_keyClassesLoaded) {
      return false;
    }
    s_keyClassesLoaded = true;
    ClassLoader loader = classLoader();
    for (String n : classPathEntries()) {
      if (n.endsWith("Key.class") && n.contains("/shared/") && n.indexOf('$') < 0) {
        try {
          Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), true, loader);
          if (IDomainRootKey.class.isAssignableFrom(c)) {
            getDomainKeyDescriptor(c);
          }
        }
        catch (ClassNotFoundException | LinkageError e) {
          // not loadable here: not a key we need
        }
      }
    }
    return true;
  }

  private static ClassLoader classLoader() {
    return Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : DomainRegistry.class.getClassLoader();
  }

  /**
   * The names of the entries (e.g. "a/b/C.class") of the directories and jars of the class path.
   */
  private static List<String> classPathEntries() {
    return com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry.classPathEntryNames();
  }

  /**
   * The descriptor of a key class: its static DESCRIPTOR field (loading the class registers it), else null.
   */
  public static IDomainKeyDescriptor getDomainKeyDescriptor(Class<?> keyClass) {
    IDomainKeyDescriptor d = DESCRIPTORS_BY_CLASS.get(keyClass);
    if (d == null) {
      try {
        Field f = keyClass.getField("DESCRIPTOR");
        if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof IDomainKeyDescriptor) {
          d = (IDomainKeyDescriptor) f.get(null);
          DESCRIPTORS_BY_CLASS.put(keyClass, d);
        }
      }
      catch (NoSuchFieldException e) {
        return null;
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return d;
  }

  /**
   * Creates a root key of the given class through its static create(Long) factory (null gives null).
   */
  public static <K> K createRootKey(Class<K> keyClass, Long id) {
    if (id == null) {
      return null;
    }
    try {
      Method m = keyClass.getMethod("create", Long.class);
      return keyClass.cast(m.invoke(null, id));
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create " + keyClass.getName() + " from " + id, e);
    }
  }

  private static final List<Class<?>> ADAPTERS = new java.util.concurrent.CopyOnWriteArrayList<Class<?>>();

  /**
   * Registers an adapter class (a class extending an adapter base with the key type as its type
   * parameter, e.g. a time machine adapter for one kind of key).
   */
  public static void registerAdapter(Class<?> adapterClass) {
    if (!ADAPTERS.contains(adapterClass)) {
      ADAPTERS.add(0, adapterClass);
    }
  }

  public static void unregisterAdapter(Class<?> adapterClass) {
    ADAPTERS.remove(adapterClass);
  }

  /**
   * A new instance of the last registered adapter extending adapterBase whose key type parameter
   * accepts the key; null if none.
   */
  public static <T> T getAdapter(Class<T> adapterBase, Object key) {
    if (key == null) {
      return null;
    }
    for (Class<?> c : ADAPTERS) {
      if (adapterBase.isAssignableFrom(c)) {
        Class<?> k = org.eclipse.scout.commons.TypeCastUtility.getGenericsParameterClass(c, adapterBase);
        if (k == null || k.isInstance(key)) {
          try {
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return adapterBase.cast(ctor.newInstance());
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create adapter " + c.getName(), e);
          }
        }
      }
    }
    return null;
  }
}
