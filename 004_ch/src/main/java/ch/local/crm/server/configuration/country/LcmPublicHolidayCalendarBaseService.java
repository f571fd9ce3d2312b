/*
 * Reads the holiday XML file for a country code and returns the holiday dates that fall inside an
 * optional inclusive range. Finding the file and parsing the XML are done by the inherited base
 * service.
 */
package ch.local.crm.server.configuration.country;

import com.drasavo.crm.server.core.configuration.country.PublicHolidayCalendarBaseService;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

@Priority(2000)
public class LcmPublicHolidayCalendarBaseService extends PublicHolidayCalendarBaseService implements ILcmPublicHolidayCalendarBaseService {

  @Override
  public Set<Date> getPublicHolidays(String isoCode, Date from, Date to) throws ProcessingException {
    Set<Date> result = new HashSet<Date>();

    RemoteFile rf = getHolidayFileForISOCountryCode(isoCode);

    SimpleXmlElement xml = getXMLfromRemoteFile(rf);

    // Each holiday element's date attribute is parsed as dd.MM.yyyy text.
    for (SimpleXmlElement elem : xml.getChildren("holiday")) {
      Object dateObject = elem.getAttribute("date");
      String dateString = null;
      if (dateObject != null) {
        dateString = dateObject.toString();
        // A date ending in year ".0000" is read as year 0001 instead, so "01.08.0000" becomes
        // "01.08.0001".
        if (dateString.endsWith(".0000")) {
          dateString = dateString.replace(".0000", ".0001");
        }
      }
      Date date = DateUtility.parse(dateString, "dd.MM.yyyy");
      // Both bounds are inclusive, so a date equal to from or to is kept. A null bound leaves that
      // side open. Dates that repeat collapse into one entry of the set.
      if (date != null && (from == null || !from.after(date)) && (to == null || !to.before(date))) {
        result.add(date);
      }
    }
    return result;
  }

}
