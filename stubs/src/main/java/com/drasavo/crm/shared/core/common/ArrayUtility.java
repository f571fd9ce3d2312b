// Stand-in for the host platform's ArrayUtility: small helpers on arrays.
package com.drasavo.crm.shared.core.common;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ArrayUtility {

  private ArrayUtility() {
  }

  public static boolean isNullOrEmpty(Object[] a) {
    return a == null || a.length == 0;
  }

  /**
   * Whether the value equals an element of the set (null set: false).
   */
  @SafeVarargs
  public static <T> boolean in(T value, T... set) {
    if (set != null) {
      for (Object o : set) {
        if (Objects.equals(o, value)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Whether the array contains any of the values.
   */
  public static boolean containsAny(Object[] array, Object... values) {
    if (array == null || values == null) {
      return false;
    }
    for (Object v : values) {
      if (in(v, array)) {
        return true;
      }
    }
    return false;
  }

  public static boolean containsAnyNonNullElement(Object[] array) {
    if (array != null) {
      for (Object o : array) {
        if (o != null) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The elements of a followed by those of b, in an array of a's component type (null arrays count
   * as empty).
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] append(T[] a, T[] b) {
    if (a == null) {
      return b;
    }
    if (b == null) {
      return a;
    }
    T[] r = (T[]) Array.newInstance(a.getClass().getComponentType(), a.length + b.length);
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /**
   * The elements of all arrays in one Object array (null arrays skipped).
   */
  public static Object[] unionAllUntyped(Object[]... arrays) {
    List<Object> all = new ArrayList<Object>();
    if (arrays != null) {
      for (Object[] a : arrays) {
        if (a != null) {
          all.addAll(Arrays.asList(a));
        }
      }
    }
    return all.toArray();
  }
}
