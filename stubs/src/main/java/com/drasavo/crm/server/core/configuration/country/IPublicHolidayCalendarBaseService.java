// Stand-in for the host platform's IPublicHolidayCalendarBaseService: service of the public holidays of countries.
package com.drasavo.crm.server.core.configuration.country;

import org.eclipse.scout.service.IService;

public interface IPublicHolidayCalendarBaseService extends IService {
}
