package ch.local.crm.shared.core.address;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

/**
 * A city in a lookup: its key and display text, with the zip code type of the city.
 */
public class CityLookupRow extends LookupRow {
  private static final long serialVersionUID = 1L;

  /**
   * Not set by the constructor, so it stays null until setZipCodeType is called.
   */
  private Uid m_zipCodeTypeUid;

  public CityLookupRow(CityKey cityKey, String text) {
    super(cityKey, text);
  }

  public Uid getZipCodeTypeUid() {
    return m_zipCodeTypeUid;
  }

  public void setZipCodeType(Uid zipCodeTypeUid) {
    m_zipCodeTypeUid = zipCodeTypeUid;
  }
}
