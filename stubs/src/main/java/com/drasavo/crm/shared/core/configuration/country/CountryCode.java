// Stand-in for the host platform's CountryCode: one country of the country code type, with its ISO code.
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CountryCode extends AbstractCoreCode {
  private static final long serialVersionUID = 1L;

  private final Uid m_uid;
  private final String m_isoCode;

  public CountryCode(Uid uid, String isoCode) {
    m_uid = uid;
    m_isoCode = isoCode;
  }

  @Override
  public Uid getId() {
    return m_uid;
  }

  public String getIsoCode() {
    return m_isoCode;
  }
}
