package ch.local.crm.shared.external;

import java.io.Serializable;
import java.util.Objects;

import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A customer number together with the outside system (interface code) it comes from; equal when
 * both are equal, so it can key a map.
 */
public class LcmCustomerNoOriginBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_customerNo;
  private final Uid m_origin;

  public LcmCustomerNoOriginBean(String customerNo, Uid origin) {
    m_customerNo = customerNo;
    m_origin = origin;
  }

  public String getCustomerNo() {
    return m_customerNo;
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test also rejects null, so equals(null) is false.
    if (!(obj instanceof LcmCustomerNoOriginBean)) {
      return false;
    }
    LcmCustomerNoOriginBean o = (LcmCustomerNoOriginBean) obj;
    // Objects.equals treats two null numbers or two null origins as equal. hashCode uses the same
    // two fields, so equal beans hash alike, as map keys require.
    return Objects.equals(m_customerNo, o.m_customerNo) && Objects.equals(m_origin, o.m_origin);
  }

  @Override
  public int hashCode() {
    return Objects.hash(m_customerNo, m_origin);
  }
}
