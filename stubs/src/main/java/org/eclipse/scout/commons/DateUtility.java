// Stand-in for the framework's DateUtility: date helpers (truncation, null fallback).
package org.eclipse.scout.commons;

import java.util.Calendar;
import java.util.Date;

public final class DateUtility {

  private DateUtility() {
  }

  /**
   * @return the start of the day (local time) of the date, null for null
   */
  public static Date truncDate(Date d) {
    if (d == null) {
      return null;
    }
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  /**
   * @return value, or valueWhenNull when value is null
   */
  public static Date nvl(Date value, Date valueWhenNull) {
    return value != null ? value : valueWhenNull;
  }
}
