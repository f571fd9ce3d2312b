// Stand-in for the host platform's SeriesPatternBaseService: ready-made series patterns for jobs.
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;


/**
 * Patterns are stored as BsiSeriesPattern rows (table BSI_SERIES_PATTERN).
 */
public class SeriesPatternBaseService extends AbstractService implements ISeriesPatternBaseService {

  @Override
  public void load(SeriesPattern pattern) throws ProcessingException {
    BsiSeriesPattern p = pattern != null && pattern.getSeriesPatternKey() != null ? JPA.get(BsiSeriesPattern.class, pattern.getSeriesPatternKey()) : null;
    if (p == null) {
      return;
    }
    pattern.setPatternStart(p.getEvtPatternStart());
    pattern.setPatternEnd(p.getEvtPatternEnd());
    pattern.setStartTime(p.getStartTime());
    pattern.setEndTime(p.getEndTime());
    pattern.setDuration(p.getDuration());
    pattern.setOccurrences(p.getOccurrences());
    pattern.setRecurrenceTypeUid(p.getRecurrenceUid());
    pattern.setItemInterval(p.getItemInterval());
    pattern.setInstanceUid(p.getInstanceUid());
    pattern.setDayOfWeekBits(p.getDayOfWeekBits());
    pattern.setDayOfMonth(p.getDayOfMonth());
    pattern.setMonthOfYearUid(p.getMonthUid());
  }

  /**
   * A pattern without a stored row gets a new row (and its key).
   */
  @Override
  public void store(SeriesPattern pattern) throws ProcessingException {
    if (pattern == null) {
      return;
    }
    BsiSeriesPattern p = pattern.getSeriesPatternKey() != null ? JPA.get(BsiSeriesPattern.class, pattern.getSeriesPatternKey()) : null;
    if (p == null) {
      p = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
      JPA.persist(p);
      pattern.setSeriesPatternKey(p.getKey());
    }
    p.setEvtPatternStart(pattern.getPatternStart());
    p.setEvtPatternEnd(pattern.getPatternEnd());
    p.setStartTime(pattern.getStartTime());
    p.setEndTime(pattern.getEndTime());
    p.setDuration(pattern.getDuration());
    p.setOccurrences(pattern.getOccurrences());
    p.setRecurrenceUid(pattern.getRecurrenceTypeUid());
    p.setItemInterval(pattern.getItemInterval());
    p.setInstanceUid(pattern.getInstanceUid());
    p.setDayOfWeekBits(pattern.getDayOfWeekBits());
    p.setDayOfMonth(pattern.getDayOfMonth());
    p.setMonthUid(pattern.getMonthOfYearUid());
  }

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
