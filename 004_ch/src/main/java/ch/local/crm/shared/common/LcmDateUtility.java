package ch.local.crm.shared.common;

import java.math.BigInteger;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Durations between dates.
 */
public final class LcmDateUtility {

  private LcmDateUtility() {
  }

  /**
   * A duration in milliseconds as "h:mm:ss.SSS".
   */
  public static String formatDuration(long millis) {
    // The sign is taken off first and put back as "-", e.g. -3723004 gives "-1:02:03.004"; hours
    // do not wrap at 24.
    long ms = Math.abs(millis);
    return String.format("%s%d:%02d:%02d.%03d", millis < 0 ? "-" : "", ms / 3600000L, (ms / 60000L) % 60, (ms / 1000L) % 60, ms % 1000L);
  }

  /**
   * Whole days from start to end, counted by calendar date (null if either is null).
   */
  public static BigInteger getDuration(Date start, Date end) {
    if (start == null || end == null) {
      return null;
    }
    // Counts calendar dates in the default zone, so 23:00 to 01:00 on the next day is 1. The
    // result is negative when end is before start.
    return BigInteger.valueOf(ChronoUnit.DAYS.between(toLocalDate(start), toLocalDate(end)));
  }

  private static LocalDate toLocalDate(Date d) {
    // The system default zone decides the date, so the same Date can fall on different days on
    // different servers.
    return Instant.ofEpochMilli(d.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
  }

  /**
   * Whole years from start to end (null if either is null).
   */
  public static BigInteger getDurationInYears(Date start, Date end) {
    if (start == null || end == null) {
      return null;
    }
    // Both calendars use the default zone and keep the time of day.
    Calendar a = Calendar.getInstance();
    a.setTime(start);
    Calendar b = Calendar.getInstance();
    b.setTime(end);
    int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
    // Moves start forward to its anniversary in the end year. If that is after end, one year is
    // not yet complete, e.g. 15 June to 14 June ten years later gives 9.
    a.add(Calendar.YEAR, years);
    if (a.after(b)) {
      years--;
    }
    return BigInteger.valueOf(years);
  }
}
