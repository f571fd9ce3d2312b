package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;

import java.math.BigDecimal;

/**
 * A product type of the code table with its VAT rate and price.
 */
public class LcmProductTypeCodeRow extends CoreCodeRow {
  /**
   * Fixed value: Java serialization rejects data written with a different serialVersionUID, so
   * change it only when the fields change incompatibly.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Both values stay null until set. BigDecimal keeps them as exact decimal amounts, without
   * binary rounding.
   */
  private BigDecimal m_vat;
  private BigDecimal m_price;

  public BigDecimal getVat() {
    return m_vat;
  }

  public void setVat(BigDecimal vat) {
    m_vat = vat;
  }

  public BigDecimal getPrice() {
    return m_price;
  }

  public void setPrice(BigDecimal price) {
    m_price = price;
  }
}
