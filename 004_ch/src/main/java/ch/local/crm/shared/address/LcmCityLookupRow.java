/*
 * Holds one city row of a lookup. The key and display text go to CityLookupRow, the zip code type
 * goes through the inherited setter, and the other values sit in final fields that have getters
 * only. A row therefore reflects only what its constructor received.
 */
package ch.local.crm.shared.address;

import ch.local.crm.shared.core.address.CityLookupRow;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A city of this project in a lookup, with its zip code (4 and 6 digits), name, state, country, zip code type and
 * post place number.
 */
public class LcmCityLookupRow extends CityLookupRow {
  private static final long serialVersionUID = 1L;

  private final String m_cityName;
  private final String m_zipCode;
  private final String m_city;
  private final String m_state;
  private final Uid m_countryUid;
  private final String m_onrpNo;
  private final String m_zipCode6;

  /**
   * The argument order differs from the superclass: text comes first and cityKey third, while
   * super gets (cityKey, text). Text and cityName are both String, so swapping them compiles
   * without any warning.
   */
  public LcmCityLookupRow(String text, String cityName, CityKey cityKey, String zipCode, String city, String state, Uid countryUid, Uid zipCodeTypeUid, String onrpNo, String zipCode6) {
    super(cityKey, text);
    m_cityName = cityName;
    m_zipCode = zipCode;
    m_city = city;
    m_state = state;
    m_countryUid = countryUid;
    m_onrpNo = onrpNo;
    m_zipCode6 = zipCode6;
    // The zip code type gets no field of its own here; it is passed to the inherited setter and
    // lives in the superclass state.
    setZipCodeType(zipCodeTypeUid);
  }

  public String getCityName() {
    return m_cityName;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public String getState() {
    return m_state;
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public String getOnrpNo() {
    return m_onrpNo;
  }

  public String getZipCode6() {
    return m_zipCode6;
  }
}
