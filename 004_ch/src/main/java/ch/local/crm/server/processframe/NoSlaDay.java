/*
 * Day rule that adds nothing to an SLA duration: calculateContribution returns 0 for any day,
 * range and unit.
 */
package ch.local.crm.server.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NoSlaDay extends AbstractSlaDay {

  public NoSlaDay(Uid weekDay) {
    super(weekDay);
  }

  @Override
  public long calculateContribution(Calendar day, Calendar start, Calendar end, TimeUnit unit) {
    return 0;
  }

}
