/*
 * Every method goes through parse, which trims the input, defaults the region and keeps only
 * numbers that the phone number library considers possible. The strict methods, normalize and
 * format, throw a VetoException for anything unparsable. The lenient ones return null or the input
 * instead. normalizeListing also turns wildcard search text into a number prefix pattern.
 */
package ch.local.crm.server.listing;

import java.util.Locale;

import ch.local.crm.shared.listing.ILcmListingService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.AbstractService;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

/**
 * Phone numbers of listings and electronic addresses. They are stored in the international form
 * (E.164, e.g. +41441234567) and shown in the national form of the given country (e.g. 044 123 45
 * 67) or, for numbers of other countries, in the international form (e.g. +49 30 1234567).
 */
public class LcmListingService extends AbstractService implements ILcmListingService {

  /**
   * This region is used when no country is given, and its calling code replaces a leading single
   * zero in search patterns.
   */
  private static final String DEFAULT_COUNTRY = "CH";

  private final PhoneNumberUtil m_util = PhoneNumberUtil.getInstance();

  @Override
  public String normalize(String number, String country) throws ProcessingException {
    PhoneNumber n = parse(number, country);
    if (n == null) {
      throw new VetoException("'" + number + "' is not a phone number");
    }
    return m_util.format(n, PhoneNumberFormat.E164);
  }

  @Override
  public String normalizeLenient(String number, String country, boolean nullIfInvalid) {
    PhoneNumber n = parse(number, country);
    if (n != null) {
      return m_util.format(n, PhoneNumberFormat.E164);
    }
    // A number that cannot be parsed becomes null when nullIfInvalid is set, and otherwise stays
    // as the trimmed input; null input stays null.
    return nullIfInvalid || number == null ? null : number.trim();
  }

  @Override
  public String normalizeListing(String listing) {
    if (listing == null) {
      return null;
    }
    // A '*' is treated like '%'. For example, "044 12*" becomes "044 12%", the loop keeps
    // "04412%", and the single leading zero turns it into "+414412%".
    String s = listing.trim().replace('*', '%');
    if (s.indexOf('%') < 0) {
      return normalizeLenient(s, DEFAULT_COUNTRY, false);
    }
    // a search pattern: the part before the first wildcard is read as the start of a number
    StringBuilder b = new StringBuilder();
    for (char c : s.toCharArray()) {
      // A '+' is kept only as the first kept character, while spaces, dashes and letters are
      // dropped.
      if (Character.isDigit(c) || c == '%' || (c == '+' && b.length() == 0)) {
        b.append(c);
      }
    }
    String p = b.toString();
    // A double zero is read as the international prefix, so "0049%" becomes "+49%".
    if (p.startsWith("00")) {
      p = "+" + p.substring(2);
    }
    else if (p.startsWith("0")) {
      p = "+" + m_util.getCountryCodeForRegion(DEFAULT_COUNTRY) + p.substring(1);
    }
    return p;
  }

  /**
   * Formats for the home country: its numbers in national form, all others in international form.
   */
  @Override
  public String format(String number) throws ProcessingException {
    PhoneNumber n = parse(number, DEFAULT_COUNTRY);
    if (n == null) {
      throw new VetoException("'" + number + "' is not a phone number");
    }
    return display(n, DEFAULT_COUNTRY);
  }

  @Override
  public String formatLenient(String number, String country, boolean international) {
    PhoneNumber n = parse(number, country);
    if (n == null) {
      // Input that is not a number, including null or blank, is returned unchanged.
      return number;
    }
    return international ? m_util.format(n, PhoneNumberFormat.INTERNATIONAL) : display(n, country);
  }

  @Override
  public String formatListing(String listing, String country) {
    return formatLenient(listing, country, false);
  }

  private String display(PhoneNumber n, String country) {
    // Unlike in parse, an empty country is not replaced by the default here.
    String region = country == null ? DEFAULT_COUNTRY : country.toUpperCase(Locale.ROOT);
    // A number is shown in national form only when its calling code matches the region's code; any
    // other number is shown in international form.
    if (m_util.getCountryCodeForRegion(region) == n.getCountryCode()) {
      return m_util.format(n, PhoneNumberFormat.NATIONAL);
    }
    return m_util.format(n, PhoneNumberFormat.INTERNATIONAL);
  }

  private PhoneNumber parse(String number, String country) {
    if (number == null || number.trim().length() == 0) {
      return null;
    }
    String region = country == null || country.length() == 0 ? DEFAULT_COUNTRY : country.toUpperCase(Locale.ROOT);
    try {
      PhoneNumber n = m_util.parse(number.trim(), region);
      // isPossibleNumber checks only the length, so a possible but unassigned number is still
      // accepted.
      return m_util.isPossibleNumber(n) ? n : null;
    }
    catch (NumberParseException e) {
      return null;
    }
  }

}
