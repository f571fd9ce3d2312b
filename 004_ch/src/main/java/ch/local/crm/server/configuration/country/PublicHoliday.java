/*
 * Holds a holiday name and date, both set once in the constructor; getDate returns the same Date
 * reference it was given.
 */
package ch.local.crm.server.configuration.country;

import java.util.Date;

public class PublicHoliday {
  private final String m_name;
  private final Date m_date;

  public PublicHoliday(String name, Date date) {
    m_name = name;
    m_date = date;
  }

  public Date getDate() {
    return m_date;
  }

  public String getName() {
    return m_name;
  }

}
