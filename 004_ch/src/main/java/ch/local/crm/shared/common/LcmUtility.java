package ch.local.crm.shared.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by server and client code.
 */
public final class LcmUtility {

  private LcmUtility() {
  }

  /**
   * Formats a point in time as "yyyy-MM-dd HH:mm:ss.SSS"; null gives null.
   */
  public static String formatTimestamp(Date d) {
    if (d == null) {
      return null;
    }
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(d);
  }

  /**
   * Formats a duration in nanoseconds as milliseconds with three decimals, e.g. 1234567 gives
   * "1.235".
   */
  public static String formatNanos(long nanos) {
    return String.format(Locale.ROOT, "%.3f", nanos / 1000000d);
  }
}
