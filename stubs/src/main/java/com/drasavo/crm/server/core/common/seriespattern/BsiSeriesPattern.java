// Stand-in for the host platform's BsiSeriesPattern entity: a stored series pattern (when something recurs).
package com.drasavo.crm.server.core.common.seriespattern;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

@Table(name = "BSI_SERIES_PATTERN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiSeriesPattern extends AbstractPersistenceEntityWithSingleKey<SeriesPatternKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SERIES_PATTERN_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public SeriesPatternKey getKey() {
    return (SeriesPatternKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(SeriesPatternKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Milliseconds after midnight.
   */
  @Column(name = "START_TIME")
  public Long getStartTime() {
    return (Long) getPropertyImpl("startTime");
  }

  public void setStartTime(Long startTime) {
    setPropertyImpl("startTime", startTime);
  }

  @Column(name = "END_TIME")
  public Long getEndTime() {
    return (Long) getPropertyImpl("endTime");
  }

  public void setEndTime(Long endTime) {
    setPropertyImpl("endTime", endTime);
  }

  @Column(name = "DURATION")
  public Long getDuration() {
    return (Long) getPropertyImpl("duration");
  }

  public void setDuration(Long duration) {
    setPropertyImpl("duration", duration);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "PATTERN_START")
  public Date getEvtPatternStart() {
    return (Date) getPropertyImpl("evtPatternStart");
  }

  public void setEvtPatternStart(Date evtPatternStart) {
    setPropertyImpl("evtPatternStart", evtPatternStart);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "PATTERN_END")
  public Date getEvtPatternEnd() {
    return (Date) getPropertyImpl("evtPatternEnd");
  }

  public void setEvtPatternEnd(Date evtPatternEnd) {
    setPropertyImpl("evtPatternEnd", evtPatternEnd);
  }

  @Column(name = "OCCURRENCES")
  public Integer getOccurrences() {
    return (Integer) getPropertyImpl("occurrences");
  }

  public void setOccurrences(Integer occurrences) {
    setPropertyImpl("occurrences", occurrences);
  }

  @Column(name = "RECURRENCE_TYPE_UID")
  public Uid getRecurrenceUid() {
    return (Uid) getPropertyImpl("recurrenceUid");
  }

  public void setRecurrenceUid(Uid recurrenceUid) {
    setPropertyImpl("recurrenceUid", recurrenceUid);
  }

  @Column(name = "ITEM_INTERVAL")
  public Integer getItemInterval() {
    return (Integer) getPropertyImpl("itemInterval");
  }

  public void setItemInterval(Integer itemInterval) {
    setPropertyImpl("itemInterval", itemInterval);
  }

  @Column(name = "INSTANCE_UID")
  public Uid getInstanceUid() {
    return (Uid) getPropertyImpl("instanceUid");
  }

  public void setInstanceUid(Uid instanceUid) {
    setPropertyImpl("instanceUid", instanceUid);
  }

  /**
   * One bit per weekday the pattern occurs on.
   */
  @Column(name = "DAY_OF_WEEK_BITS")
  public Long getDayOfWeekBits() {
    return (Long) getPropertyImpl("dayOfWeekBits");
  }

  public void setDayOfWeekBits(Long dayOfWeekBits) {
    setPropertyImpl("dayOfWeekBits", dayOfWeekBits);
  }

  @Column(name = "DAY_OF_MONTH")
  public Integer getDayOfMonth() {
    return (Integer) getPropertyImpl("dayOfMonth");
  }

  public void setDayOfMonth(Integer dayOfMonth) {
    setPropertyImpl("dayOfMonth", dayOfMonth);
  }

  @Column(name = "MONTH_UID")
  public Uid getMonthUid() {
    return (Uid) getPropertyImpl("monthUid");
  }

  public void setMonthUid(Uid monthUid) {
    setPropertyImpl("monthUid", monthUid);
  }
}
