/*
 * Input for loading the city responsibility form and for counting what the change would affect; it
 * reaches the service as a serializable object.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * The cities whose sales structure responsibility the form changes.
 */
public class LcmCityResponsibilityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The array is kept as given, not copied, and is null until set.
   */
  private CityKey[] m_cityKeys;
  private Uid m_structureSalesUid;

  public CityKey[] getCityKeys() {
    return m_cityKeys;
  }

  public void setCityKeys(CityKey[] cityKeys) {
    m_cityKeys = cityKeys;
  }

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }
}
