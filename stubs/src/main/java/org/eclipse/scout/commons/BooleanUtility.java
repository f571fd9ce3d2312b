// Stand-in for the framework's BooleanUtility: Boolean helpers.
package org.eclipse.scout.commons;

public final class BooleanUtility {

  private BooleanUtility() {
  }

  /**
   * @return the value, false for null
   */
  public static boolean nvl(Boolean b) {
    return b != null && b.booleanValue();
  }

  /**
   * @return the value, valueWhenNull for null
   */
  public static boolean nvl(Boolean b, boolean valueWhenNull) {
    return b != null ? b.booleanValue() : valueWhenNull;
  }
}
