// Stand-in for the host platform's CityTablePageData: the rows of the city table page (key, display text, zip code, city, state, country).
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CityTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  public static class CityTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CityKey m_cityKey;
    private String m_display;
    private String m_zipCode;
    private String m_city;
    private String m_stateProvince;
    private Uid m_country;

    public CityKey getCityKey() {
      return m_cityKey;
    }

    public void setCityKey(CityKey cityKey) {
      m_cityKey = cityKey;
    }

    public String getDisplay() {
      return m_display;
    }

    public void setDisplay(String display) {
      m_display = display;
    }

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }

    public String getStateProvince() {
      return m_stateProvince;
    }

    public void setStateProvince(String stateProvince) {
      m_stateProvince = stateProvince;
    }

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
  }
}
