// Stand-in for the framework's NumberUtility: number conversions, null fallbacks, parsing and formatting.
package org.eclipse.scout.commons;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class NumberUtility {

  private NumberUtility() {
  }

  /**
   * @return the number as Long, null for null
   */
  public static Long toLong(Number n) {
    return n == null ? null : Long.valueOf(n.longValue());
  }

  public static int nvl(Integer value, Number valueWhenNull) {
    return value != null ? value.intValue() : valueWhenNull.intValue();
  }

  public static long nvl(Long value, Number valueWhenNull) {
    return value != null ? value.longValue() : valueWhenNull.longValue();
  }

  public static double nvl(Double value, Number valueWhenNull) {
    return value != null ? value.doubleValue() : valueWhenNull.doubleValue();
  }

  public static BigDecimal nvl(BigDecimal value, Number valueWhenNull) {
    if (value != null) {
      return value;
    }
    return valueWhenNull instanceof BigDecimal ? (BigDecimal) valueWhenNull : new BigDecimal(valueWhenNull.toString());
  }

  /**
   * @return value, or valueWhenNull when value is null
   */
  public static <T> T nvl(T value, T valueWhenNull) {
    return value != null ? value : valueWhenNull;
  }

  /**
   * @return the integer the text gives, 0 for null or text that is no integer
   */
  public static int parseInt(String s) {
    try {
      return s == null ? 0 : Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * @return the long the text gives, 0 for null or text that is no integer
   */
  public static long parseLong(String s) {
    try {
      return s == null ? 0L : Long.parseLong(s.trim());
    }
    catch (NumberFormatException e) {
      return 0L;
    }
  }

  /**
   * @return the number in the format of the thread's locale, "" for null
   */
  public static String format(Number n) {
    return n == null ? "" : NumberFormat.getInstance(LocaleThreadLocal.get()).format(n);
  }
}
