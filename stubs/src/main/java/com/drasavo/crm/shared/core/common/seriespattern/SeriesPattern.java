// Stand-in for the host platform's SeriesPattern: when something recurs (from a start day, at a time of day, every n minutes, days or months).
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SeriesPattern implements Serializable {
  private static final long serialVersionUID = 1L;

  private SeriesPatternKey m_seriesPatternKey;
  private Date m_patternStart;
  private Long m_startTime;
  private Uid m_recurrenceTypeUid;
  private Integer m_itemInterval;
  private Date m_patternEnd;
  private Long m_endTime;
  private Long m_duration;
  private Integer m_occurrences;
  private Uid m_instanceUid;
  private Long m_dayOfWeekBits;
  private Integer m_dayOfMonth;
  private Uid m_monthOfYearUid;

  public SeriesPattern() {
  }

  /**
   * A pattern stored under the key (its values are read by ISeriesPatternBaseService.load).
   */
  public SeriesPattern(SeriesPatternKey seriesPatternKey) {
    m_seriesPatternKey = seriesPatternKey;
  }

  public SeriesPatternKey getSeriesPatternKey() {
    return m_seriesPatternKey;
  }

  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    m_seriesPatternKey = seriesPatternKey;
  }

  public Date getPatternStart() {
    return m_patternStart;
  }

  public void setPatternStart(Date patternStart) {
    m_patternStart = patternStart;
  }

  /**
   * Milliseconds after midnight of each occurrence's day (for minutely patterns: of the start day).
   */
  public Long getStartTime() {
    return m_startTime;
  }

  public void setStartTime(Long startTime) {
    m_startTime = startTime;
  }

  public Uid getRecurrenceTypeUid() {
    return m_recurrenceTypeUid;
  }

  public void setRecurrenceTypeUid(Uid recurrenceTypeUid) {
    m_recurrenceTypeUid = recurrenceTypeUid;
  }

  public Integer getItemInterval() {
    return m_itemInterval;
  }

  public void setItemInterval(Integer itemInterval) {
    m_itemInterval = itemInterval;
  }

  public Date getPatternEnd() {
    return m_patternEnd;
  }

  public void setPatternEnd(Date patternEnd) {
    m_patternEnd = patternEnd;
  }

  public Long getEndTime() {
    return m_endTime;
  }

  public void setEndTime(Long endTime) {
    m_endTime = endTime;
  }

  public Long getDuration() {
    return m_duration;
  }

  public void setDuration(Long duration) {
    m_duration = duration;
  }

  public Integer getOccurrences() {
    return m_occurrences;
  }

  public void setOccurrences(Integer occurrences) {
    m_occurrences = occurrences;
  }

  public Uid getInstanceUid() {
    return m_instanceUid;
  }

  public void setInstanceUid(Uid instanceUid) {
    m_instanceUid = instanceUid;
  }

  public Long getDayOfWeekBits() {
    return m_dayOfWeekBits;
  }

  public void setDayOfWeekBits(Long dayOfWeekBits) {
    m_dayOfWeekBits = dayOfWeekBits;
  }

  public Integer getDayOfMonth() {
    return m_dayOfMonth;
  }

  public void setDayOfMonth(Integer dayOfMonth) {
    m_dayOfMonth = dayOfMonth;
  }

  public Uid getMonthOfYearUid() {
    return m_monthOfYearUid;
  }

  public void setMonthOfYearUid(Uid monthOfYearUid) {
    m_monthOfYearUid = monthOfYearUid;
  }

  /**
   * The first occurrence after the given time, null if the recurrence type is unknown.
   */
  public Date getNextOccurrence(Date after) {
    int interval = m_itemInterval != null && m_itemInterval > 0 ? m_itemInterval : 1;
    Calendar c = Calendar.getInstance();
    c.setTime(m_patternStart != null ? m_patternStart : after);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    c.add(Calendar.MILLISECOND, m_startTime != null ? m_startTime.intValue() : 0);
    int field;
    if (SeriesPatternRecurrenceCodeType.MinutelyCode.UID.equals(m_recurrenceTypeUid)) {
      field = Calendar.MINUTE;
    }
    else if (SeriesPatternRecurrenceCodeType.DailyCode.UID.equals(m_recurrenceTypeUid)) {
      field = Calendar.DAY_OF_MONTH;
    }
    else if (SeriesPatternRecurrenceCodeType.MonthlySpecificDayCode.UID.equals(m_recurrenceTypeUid)) {
      field = Calendar.MONTH;
    }
    else {
      return null;
    }
    Calendar first = (Calendar) c.clone();
    for (int n = 0; !c.getTime().after(after); n += interval) {
      // counted from the first occurrence, so that month ends do not shift the day of later months
      c = (Calendar) first.clone();
      c.add(field, n);
    }
    return c.getTime();
  }
}
