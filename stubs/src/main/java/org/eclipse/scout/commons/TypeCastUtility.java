// Stand-in for the framework's TypeCastUtility: converts values between the common Java types and resolves generic type arguments.
package org.eclipse.scout.commons;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TypeCastUtility {

  private TypeCastUtility() {
  }

  /**
   * Converts o to castType: numbers, strings, booleans, dates, byte[] (from Blob), arrays and collections element-wise;
   * an object with unwrap() (keys, uids) gives its number; other types through a public one-argument constructor or
   * static create/valueOf. null gives null (the default value for a primitive type).
   *
   * @throws IllegalArgumentException
   *           when o cannot be converted
   */
  @SuppressWarnings("unchecked")
  public static <T> T castValue(Object o, Class<T> castType) {
    return (T) cast(o, castType);
  }

  private static Object cast(Object o, Class<?> type) {
    if (type.isPrimitive()) {
      Class<?> boxed = Array.get(Array.newInstance(type, 1), 0).getClass();
      return o == null ? Array.get(Array.newInstance(type, 1), 0) : cast(o, boxed);
    }
    if (o == null || type.isInstance(o)) {
      return o;
    }
    try {
      if (type.isArray()) {
        Object src = o instanceof Collection ? ((Collection<?>) o).toArray() : o;
        if (!src.getClass().isArray()) {
          src = new Object[]{o};
        }
        int n = Array.getLength(src);
        Object a = Array.newInstance(type.getComponentType(), n);
        for (int i = 0; i < n; i++) {
          Array.set(a, i, cast(Array.get(src, i), type.getComponentType()));
        }
        return a;
      }
      if (o instanceof Clob) {
        Clob c = (Clob) o;
        return cast(c.getSubString(1, (int) c.length()), type);
      }
      if (o instanceof Blob && type == byte[].class) {
        Blob b = (Blob) o;
        return b.getBytes(1, (int) b.length());
      }
      if (o instanceof Calendar) {
        return cast(((Calendar) o).getTime(), type);
      }
      if (type == String.class) {
        if (o instanceof BigDecimal) {
          return ((BigDecimal) o).toPlainString();
        }
        if (o instanceof char[]) {
          return new String((char[]) o);
        }
        return o.toString();
      }
      if (!(o instanceof Number) && !(o instanceof String) && !(o instanceof Boolean) && !(o instanceof Date)) {
        Method unwrap = findMethod(o.getClass(), "unwrap");
        if (unwrap != null && Number.class.isAssignableFrom(unwrap.getReturnType())) {
          return cast(unwrap.invoke(o), type);
        }
      }
      if (Number.class.isAssignableFrom(type)) {
        return toNumber(o, type);
      }
      if (type == Boolean.class) {
        if (o instanceof Number) {
          return ((Number) o).doubleValue() != 0;
        }
        String s = o.toString().trim();
        if (s.equalsIgnoreCase("true") || s.equals("1")) {
          return Boolean.TRUE;
        }
        if (s.equalsIgnoreCase("false") || s.equals("0")) {
          return Boolean.FALSE;
        }
      }
      if (type == Character.class && o.toString().length() == 1) {
        return o.toString().charAt(0);
      }
      if (Date.class.isAssignableFrom(type)) {
        long ms = o instanceof Date ? ((Date) o).getTime() : o instanceof Number ? ((Number) o).longValue() : -1;
        if (o instanceof Date || o instanceof Number) {
          return type == Date.class ? new Date(ms) : type.getConstructor(long.class).newInstance(ms);
        }
      }
      Object created = create(o, type);
      if (created != null) {
        return created;
      }
    }
    catch (IllegalArgumentException e) {
      throw e;
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot cast " + o.getClass().getName() + " '" + o + "' to " + type.getName(), e);
    }
    throw new IllegalArgumentException("cannot cast " + o.getClass().getName() + " '" + o + "' to " + type.getName());
  }

  private static Object toNumber(Object o, Class<?> type) {
    BigDecimal d;
    if (o instanceof Boolean) {
      d = ((Boolean) o) ? BigDecimal.ONE : BigDecimal.ZERO;
    }
    else if (o instanceof Number) {
      d = o instanceof BigDecimal ? (BigDecimal) o : o instanceof BigInteger ? new BigDecimal((BigInteger) o) : (o instanceof Double || o instanceof Float) ? BigDecimal.valueOf(((Number) o).doubleValue()) : BigDecimal.valueOf(((Number) o).longValue());
    }
    else {
      String s = o.toString().trim();
      if (s.isEmpty()) {
        return null;
      }
      d = new BigDecimal(s);
    }
    if (type == Long.class) {
      return d.longValue();
    }
    if (type == Integer.class) {
      return d.intValue();
    }
    if (type == Double.class) {
      return d.doubleValue();
    }
    if (type == Float.class) {
      return d.floatValue();
    }
    if (type == Short.class) {
      return d.shortValue();
    }
    if (type == Byte.class) {
      return d.byteValue();
    }
    if (type == BigInteger.class) {
      return d.toBigInteger();
    }
    if (type == BigDecimal.class || type == Number.class) {
      return d;
    }
    throw new IllegalArgumentException("cannot cast '" + o + "' to " + type.getName());
  }

  private static Method findMethod(Class<?> c, String name) {
    try {
      return c.getMethod(name);
    }
    catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * A public one-argument constructor or static create/valueOf of type that accepts o (or o as Long).
   */
  private static Object create(Object o, Class<?> type) throws Exception {
    Object[] candidates = o instanceof Number && !(o instanceof Long) ? new Object[]{o, ((Number) o).longValue()} : new Object[]{o};
    for (Object v : candidates) {
      for (Method m : type.getMethods()) {
        if (Modifier.isStatic(m.getModifiers()) && (m.getName().equals("create") || m.getName().equals("valueOf")) && m.getParameterCount() == 1 && type.isAssignableFrom(m.getReturnType()) && box(m.getParameterTypes()[0]).isInstance(v)) {
          return m.invoke(null, v);
        }
      }
      if (!Modifier.isAbstract(type.getModifiers())) {
        for (Constructor<?> k : type.getConstructors()) {
          if (k.getParameterCount() == 1 && box(k.getParameterTypes()[0]).isInstance(v)) {
            return k.newInstance(v);
          }
        }
      }
    }
    return null;
  }

  private static Class<?> box(Class<?> c) {
    return c.isPrimitive() ? Array.get(Array.newInstance(c, 1), 0).getClass() : c;
  }

  /**
   * @return the class that genericsOwner's first type parameter stands for in type (null if it cannot be resolved)
   */
  public static Class<?> getGenericsParameterClass(Class<?> type, Class<?> genericsOwner) {
    return getGenericsParameterClass(type, genericsOwner, 0);
  }

  public static Class<?> getGenericsParameterClass(Class<?> type, Class<?> genericsOwner, int index) {
    Type t = resolve(type, genericsOwner, index, new HashMap<TypeVariable<?>, Type>());
    return toClass(t);
  }

  private static Type resolve(Type t, Class<?> owner, int index, Map<TypeVariable<?>, Type> bindings) {
    Class<?> raw = toClass(t);
    if (raw == null) {
      return null;
    }
    if (t instanceof ParameterizedType) {
      TypeVariable<?>[] vars = raw.getTypeParameters();
      Type[] args = ((ParameterizedType) t).getActualTypeArguments();
      for (int i = 0; i < vars.length; i++) {
        Type a = args[i];
        bindings.put(vars[i], a instanceof TypeVariable && bindings.containsKey(a) ? bindings.get(a) : a);
      }
    }
    if (raw == owner) {
      TypeVariable<?> v = owner.getTypeParameters()[index];
      return bindings.get(v);
    }
    for (Type s : supertypes(raw)) {
      if (s != null && owner.isAssignableFrom(toClass(s))) {
        Type r = resolve(s, owner, index, bindings);
        if (r != null) {
          return r;
        }
      }
    }
    return null;
  }

  private static Type[] supertypes(Class<?> c) {
    Type[] ifs = c.getGenericInterfaces();
    Type[] all = new Type[ifs.length + 1];
    all[0] = c.getGenericSuperclass();
    System.arraycopy(ifs, 0, all, 1, ifs.length);
    return all;
  }

  private static Class<?> toClass(Type t) {
    if (t instanceof Class) {
      return (Class<?>) t;
    }
    if (t instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) t).getRawType();
    }
    if (t instanceof GenericArrayType) {
      Class<?> c = toClass(((GenericArrayType) t).getGenericComponentType());
      return c != null ? Array.newInstance(c, 0).getClass() : null;
    }
    return null;
  }
}
