/*
 * Service interface that adds to the base public holiday calendar service a lookup of holiday
 * dates for a country code, optionally limited to a date range.
 */
package ch.local.crm.server.configuration.country;

import com.drasavo.crm.server.core.configuration.country.IPublicHolidayCalendarBaseService;

import java.util.Date;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmPublicHolidayCalendarBaseService extends IPublicHolidayCalendarBaseService {

  public Set<Date> getPublicHolidays(String isoCode, Date from, Date to) throws ProcessingException;

}
