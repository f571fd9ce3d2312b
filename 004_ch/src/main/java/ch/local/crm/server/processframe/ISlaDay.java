package ch.local.crm.server.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * interface definition for a sla day calculating sla time in working days
 *
 */
public interface ISlaDay {
  /**
   * The weekday this SLA day applies to.
   */
  Uid getWeekdayUid();

  /**
   * @param start
   *          specifies the start date [not null]
   * @param now
   *          specifies the current date [not null]
   * @param end
   *          specifies the due date [not null]
   * @param persistedUnit
   *          specifies the persisted unit [not null]
   * @return returns the contribution to the sla in the specified persisted unit
   */
  long calculateContribution(Calendar start, Calendar now, Calendar end, TimeUnit persistedUnit);
}
