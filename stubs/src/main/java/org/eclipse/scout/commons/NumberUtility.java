// Stand-in for the framework's NumberUtility: number conversions.
package org.eclipse.scout.commons;

public final class NumberUtility {

  private NumberUtility() {
  }

  /**
   * @return the number as Long, null for null
   */
  public static Long toLong(Number n) {
    return n == null ? null : Long.valueOf(n.longValue());
  }
}
