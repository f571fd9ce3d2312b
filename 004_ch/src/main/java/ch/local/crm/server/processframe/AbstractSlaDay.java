/*
 * Base for SLA day rules that holds the weekday uid fixed at construction, and rejects a null uid
 * with a NullPointerException.
 */
package ch.local.crm.server.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractSlaDay implements ISlaDay {

  private final Uid m_weekdayUid;

  public AbstractSlaDay(final Uid weekdayUid) {
    if (weekdayUid == null) {
      throw new NullPointerException();
    }
    m_weekdayUid = weekdayUid;
  }

  @Override
  public Uid getWeekdayUid() {
    return m_weekdayUid;
  }

}
