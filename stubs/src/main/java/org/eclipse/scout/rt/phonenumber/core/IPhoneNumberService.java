// Stand-in for the framework's IPhoneNumberService: normalizes phone numbers for storage and formats them for display.
package org.eclipse.scout.rt.phonenumber.core;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPhoneNumberService extends IService {

  /**
   * The number in its stored form (international, digits only after a leading '+'), read in the
   * numbering plan of the given country (ISO 3166 code) when it has no country prefix. A number
   * that can't be read gives a VetoException.
   */
  String normalize(String number, String country) throws ProcessingException;

  /**
   * The stored number formatted for display.
   */
  String format(String number) throws ProcessingException;

  /**
   * Formats a number for display; a number that can't be read is returned as given.
   */
  String formatLenient(String number, String country, boolean international);
}
