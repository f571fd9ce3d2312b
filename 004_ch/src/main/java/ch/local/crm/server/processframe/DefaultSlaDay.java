/*
 * Models an SLA window of start and end times within one weekday and computes how much of an event
 * falls inside that window on a given date. The constructor fixes the window and its length in
 * seconds. calculateContribution moves the window calendars onto the current date, then subtracts
 * whatever part of the window lies before the event start or after the event end. Each call
 * overwrites the date of the two calendar fields held by the instance.
 */
package ch.local.crm.server.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.eclipse.scout.commons.DateUtility;

public class DefaultSlaDay extends AbstractSlaDay implements ISlaDay {

  private final long m_durationSec;
  private final Calendar m_startCal;
  private final Calendar m_endCal;

  public DefaultSlaDay(final Uid weekdayUid, final Date initStart, final Date initEnd) {
    super(weekdayUid);
    Date start = initStart;
    Date end = initEnd;
    // A missing start defaults to midnight of the end's day, or of today if both are null. A
    // missing end defaults to 23:59:59 of the start's day, or of today.
    if (start == null) {
      start = DateUtility.truncDate((initEnd != null) ? initEnd : new Date());
    }
    if (end == null) {
      end = DateUtility.addSeconds(DateUtility.addDays(DateUtility.truncDate((initStart != null) ? initStart : new Date()), 1), -1);
    }
    // sanity checks
    if (start.after(end) || !DateUtility.isSameDay(start, end)) {
      throw new IllegalArgumentException("Start date after end date on same day.");
    }

    m_startCal = DateUtility.convertDate(start);
    m_endCal = DateUtility.convertDate(end);
    m_durationSec = TimeUnit.SECONDS.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
  }

  @Override
  public long calculateContribution(final Calendar currentDate, final Calendar eventStart, final Calendar eventEnd, final TimeUnit timeUnit) {
    // Only year, month and day are replaced, so the time of day set at construction is kept.
    m_startCal.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
    m_endCal.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
    // For example, take a window of 08:00 to 17:00 (32400 s) and an event from 10:00 to 20:00 on
    // the same date. The window starts before the event, so 7200 s are cut, and it does not end
    // after 20:00, so the result is 25200 s, converted to the requested unit.
    if (m_startCal.before(eventEnd) && m_endCal.after(eventStart)) {// sla in range
      if (m_startCal.before(eventStart) || m_endCal.after(eventEnd)) {
        // start or end manipulation necessary
        int diffSec = 0;
        if (m_startCal.before(eventStart)) {
          diffSec += TimeUnit.SECONDS.convert(eventStart.getTimeInMillis() - m_startCal.getTimeInMillis(), TimeUnit.MILLISECONDS);
        }
        if (m_endCal.after(eventEnd)) {
          diffSec += TimeUnit.SECONDS.convert(m_endCal.getTimeInMillis() - eventEnd.getTimeInMillis(), TimeUnit.MILLISECONDS);
        }
        long ret = m_durationSec - diffSec;
        return timeUnit.convert(ret, TimeUnit.SECONDS);
      }
      else {
        // full day duration
        return timeUnit.convert(m_durationSec, TimeUnit.SECONDS);
      }
    }
    // no sla or not in range
    return 0;
  }

}
