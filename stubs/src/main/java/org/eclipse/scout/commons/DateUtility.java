// Stand-in for the framework's DateUtility: date arithmetic, truncation, formatting and parsing.
package org.eclipse.scout.commons;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
    Calendar c = convertDate(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  public static Date truncDateToSecond(Date d) {
    return d == null ? null : new Date(d.getTime() - Math.floorMod(d.getTime(), 1000L));
  }

  /**
   * @return the first day of the month of the date, 00:00
   */
  public static Date truncDateToMonth(Date d) {
    if (d == null) {
      return null;
    }
    Calendar c = convertDate(truncDate(d));
    c.set(Calendar.DAY_OF_MONTH, 1);
    return c.getTime();
  }

  /**
   * @return value, or valueWhenNull when value is null
   */
  public static Date nvl(Date value, Date valueWhenNull) {
    return value != null ? value : valueWhenNull;
  }

  /**
   * Adds calendar days (whole days keep the time of day across daylight saving changes; a fraction adds its
   * milliseconds).
   */
  public static Date addDays(Date d, double count) {
    if (d == null) {
      return null;
    }
    long whole = (long) count;
    Calendar c = convertDate(d);
    c.add(Calendar.DAY_OF_MONTH, (int) whole);
    c.add(Calendar.MILLISECOND, (int) Math.round((count - whole) * 86400000d));
    return c.getTime();
  }

  public static Date addMonths(Date d, int count) {
    return add(d, Calendar.MONTH, count);
  }

  public static Date addYears(Date d, int count) {
    return add(d, Calendar.YEAR, count);
  }

  public static Date addMinutes(Date d, double count) {
    return d == null ? null : new Date(d.getTime() + Math.round(count * 60000d));
  }

  public static Date addSeconds(Date d, double count) {
    return d == null ? null : new Date(d.getTime() + Math.round(count * 1000d));
  }

  private static Date add(Date d, int field, int count) {
    if (d == null) {
      return null;
    }
    Calendar c = convertDate(d);
    c.add(field, count);
    return c.getTime();
  }

  public static boolean isSameDay(Date a, Date b) {
    return a != null && b != null && truncDate(a).equals(truncDate(b));
  }

  /**
   * @return true if from &lt;= d &lt;= to; a null bound is open, a null date is never in range
   */
  public static boolean isInRange(Date from, Date d, Date to) {
    return d != null && (from == null || !d.before(from)) && (to == null || !d.after(to));
  }

  public static Calendar convertDate(Date d) {
    if (d == null) {
      return null;
    }
    Calendar c = Calendar.getInstance(LocaleThreadLocal.get());
    c.setTime(d);
    return c;
  }

  public static Date convertCalendar(Calendar c) {
    return c != null ? c.getTime() : null;
  }

  /**
   * @return the date in the pattern of {@link SimpleDateFormat}, "" for null
   */
  public static String format(Date d, String pattern) {
    return d == null ? "" : new SimpleDateFormat(pattern, LocaleThreadLocal.get()).format(d);
  }

  public static String formatDate(Date d) {
    return d == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get()).format(d);
  }

  public static String formatDateTime(Date d) {
    return d == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, LocaleThreadLocal.get()).format(d);
  }

  public static String formatTime(Date d) {
    return d == null ? "" : DateFormat.getTimeInstance(DateFormat.SHORT, LocaleThreadLocal.get()).format(d);
  }

  /**
   * @return the date the text gives in the pattern of {@link SimpleDateFormat}, null for null or text that does not
   *         match
   */
  public static Date parse(String s, String pattern) {
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    SimpleDateFormat f = new SimpleDateFormat(pattern, LocaleThreadLocal.get());
    f.setLenient(false);
    try {
      return f.parse(s.trim());
    }
    catch (ParseException e) {
      return null;
    }
  }
}
