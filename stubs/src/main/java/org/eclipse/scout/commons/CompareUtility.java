// Stand-in for the framework's CompareUtility: null-safe equality and comparison.
package org.eclipse.scout.commons;

import java.util.Arrays;

public final class CompareUtility {

  private CompareUtility() {
  }

  /**
   * Null-safe equals; arrays are compared by content.
   */
  public static boolean equals(Object a, Object b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    if (a.getClass().isArray() && b.getClass().isArray()) {
      return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }
    return a.equals(b);
  }

  public static boolean notEquals(Object a, Object b) {
    return !equals(a, b);
  }

  /**
   * @return true if value equals one of the values
   */
  public static boolean isOneOf(Object value, Object... values) {
    if (values != null) {
      for (Object v : values) {
        if (equals(value, v)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Null-safe compareTo; null is smaller than any value.
   */
  public static <T extends Comparable<? super T>> int compareTo(T a, T b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    return b == null ? 1 : a.compareTo(b);
  }
}
