// Stand-in for the host platform's SeriesPatternBaseService: ready-made series patterns for jobs.
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.jdbc.ReturningWork;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * Patterns are stored in table BSI_SERIES_PATTERN (created on first use); keys come from sequence
 * BSI_SERIES_PATTERN_SEQ.
 */
public class SeriesPatternBaseService extends AbstractService implements ISeriesPatternBaseService {
  private static volatile boolean s_tableReady;

  @Override
  public void load(final SeriesPattern pattern) throws ProcessingException {
    if (pattern == null || pattern.getSeriesPatternKey() == null) {
      return;
    }
    work(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("SELECT PATTERN_START, START_TIME, RECURRENCE_TYPE_UID, ITEM_INTERVAL FROM BSI_SERIES_PATTERN WHERE SERIES_PATTERN_NR = ?")) {
          ps.setLong(1, pattern.getSeriesPatternKey().unwrap());
          try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
              pattern.setPatternStart(rs.getTimestamp(1));
              long t = rs.getLong(2);
              pattern.setStartTime(rs.wasNull() ? null : t);
              long r = rs.getLong(3);
              pattern.setRecurrenceTypeUid(rs.wasNull() ? null : Uid.create(r, SeriesPatternRecurrenceCodeType.class));
              int i = rs.getInt(4);
              pattern.setItemInterval(rs.wasNull() ? null : i);
            }
          }
        }
        return null;
      }
    });
  }

  @Override
  public void store(final SeriesPattern pattern) throws ProcessingException {
    if (pattern == null) {
      return;
    }
    if (pattern.getSeriesPatternKey() == null) {
      pattern.setSeriesPatternKey(SeriesPatternKey.create(JPA.generateSequenceNextValue("BSI_SERIES_PATTERN_SEQ")));
    }
    work(new ReturningWork<Object>() {
      @Override
      public Object execute(Connection c) throws SQLException {
        try (PreparedStatement ps = c.prepareStatement("MERGE INTO BSI_SERIES_PATTERN (SERIES_PATTERN_NR, PATTERN_START, START_TIME, RECURRENCE_TYPE_UID, ITEM_INTERVAL) KEY (SERIES_PATTERN_NR) VALUES (?, ?, ?, ?, ?)")) {
          ps.setLong(1, pattern.getSeriesPatternKey().unwrap());
          ps.setTimestamp(2, pattern.getPatternStart() != null ? new Timestamp(pattern.getPatternStart().getTime()) : null);
          ps.setObject(3, pattern.getStartTime());
          ps.setObject(4, pattern.getRecurrenceTypeUid() != null ? pattern.getRecurrenceTypeUid().unwrap() : null);
          ps.setObject(5, pattern.getItemInterval());
          ps.executeUpdate();
        }
        return null;
      }
    });
  }

  private static void work(ReturningWork<Object> work) {
    if (!s_tableReady) {
      JPA.getSession().doReturningWork(new ReturningWork<Object>() {
        @Override
        public Object execute(Connection c) throws SQLException {
          try (Statement st = c.createStatement()) {
            st.execute("CREATE TABLE IF NOT EXISTS BSI_SERIES_PATTERN (SERIES_PATTERN_NR NUMBER(19) PRIMARY KEY, PATTERN_START TIMESTAMP, START_TIME NUMBER(19), RECURRENCE_TYPE_UID NUMBER(19), ITEM_INTERVAL NUMBER(10))");
          }
          return null;
        }
      });
      s_tableReady = true;
    }
    JPA.getSession().doReturningWork(work);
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
