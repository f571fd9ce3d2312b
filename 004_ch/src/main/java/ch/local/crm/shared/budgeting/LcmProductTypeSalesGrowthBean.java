/*
 * Immutable pair of a product type and sales key with its growth target in percent. Both fields
 * are final and are set only by the constructor, which accepts null for either of them.
 */
package ch.local.crm.shared.budgeting;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The growth target in percent of one product type and sales node.
 */
public class LcmProductTypeSalesGrowthBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final LcmProductTypeSalesKey m_productTypeSalesKey;
  private final BigDecimal m_growthInPercent;

  public LcmProductTypeSalesGrowthBean(LcmProductTypeSalesKey productTypeSalesKey, BigDecimal growthInPercent) {
    m_productTypeSalesKey = productTypeSalesKey;
    m_growthInPercent = growthInPercent;
  }

  public LcmProductTypeSalesKey getProductTypeSalesKey() {
    return m_productTypeSalesKey;
  }

  public BigDecimal getGrowthInPercent() {
    return m_growthInPercent;
  }
}
