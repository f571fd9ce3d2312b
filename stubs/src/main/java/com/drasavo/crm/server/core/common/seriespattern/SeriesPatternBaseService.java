// Stand-in for the host platform's SeriesPatternBaseService: ready-made series patterns for jobs.
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.service.AbstractService;

public class SeriesPatternBaseService extends AbstractService {

  /**
   * Every day at the full hour (0-23), from today on.
   */
  public static SeriesPattern createSeriesPatternEveryDayAtHour(long hour) {
    SeriesPattern p = new SeriesPattern();
    p.setPatternStart(DateUtility.truncDate(new Date()));
    p.setStartTime(hour * 3600000L);
    p.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
    p.setItemInterval(1);
    return p;
  }

  /**
   * Every given number of minutes, counted from the last full hour.
   */
  public static SeriesPattern createSeriesPatternEveryXMinutes(int minutes) {
    Calendar c = Calendar.getInstance();
    SeriesPattern p = new SeriesPattern();
    p.setPatternStart(DateUtility.truncDate(c.getTime()));
    p.setStartTime(c.get(Calendar.HOUR_OF_DAY) * 3600000L);
    p.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.MinutelyCode.UID);
    p.setItemInterval(minutes);
    return p;
  }
}
