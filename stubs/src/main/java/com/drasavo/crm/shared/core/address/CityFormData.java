// Stand-in for the host platform's CityFormData: the city form (zip code and name) with the key of its city.
package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CityKey m_cityKey;

  public CityKey getCityKey() {
    return m_cityKey;
  }

  public void setCityKey(CityKey cityKey) {
    m_cityKey = cityKey;
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
