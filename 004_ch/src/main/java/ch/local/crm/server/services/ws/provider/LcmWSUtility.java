/*
 * Static helpers for the web service providers: one turns a Date into a date-only XML calendar
 * with no timezone, and the other draws the next call number from a database sequence, refusing
 * values outside the int range.
 */
package ch.local.crm.server.services.ws.provider;

import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

public class LcmWSUtility {

  /**
   * Converts a date to an XML date holding only year, month and day, without timezone.
   */
  public static XMLGregorianCalendar convertToGregorianDate(Date date) {
    if (date == null) {
      return null;
    }
    Calendar cal = DateUtility.convertDate(date);
    XMLGregorianCalendar xmlDate;
    try {
      // The GregorianCalendar is built from year, month and day only, so the time of day is
      // dropped.
      xmlDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
      // Clearing the timezone makes the value serialize as a plain date with no offset.
      xmlDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
      return xmlDate;
    }
    catch (DatatypeConfigurationException e) {
      // On a factory configuration failure the method returns null, the same result as for a null
      // input.
      e.printStackTrace();
    }
    return null;

  }

  // *******************************************************************************
  // CallNumber Sequence Utility
  /**
   * Fetches the next call number from the sequence; it must fit into an int.
   */
  public static int fetchNewCallNumber() throws ProcessingException {
    Long result = JPA.generateSequenceNextValue("BSI_X_SAMBA_WS_CALL_NO_SEQ");
    // A null or out-of-range value throws. For example, 2147483648 exceeds Integer.MAX_VALUE and
    // raises the ProcessingException instead of wrapping around.
    if (result != null && result >= Integer.MIN_VALUE && result <= Integer.MAX_VALUE) {
      return TypeCastUtility.castValue(result, int.class);
    }
    else {
      throw new ProcessingException("Illegal value for call number encountered.");
    }
  }
}
