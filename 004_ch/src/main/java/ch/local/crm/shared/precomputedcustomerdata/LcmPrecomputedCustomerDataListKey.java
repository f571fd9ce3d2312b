/*
 * Composite key of one attribute value of a precomputed customer data entry, made of the entry
 * key, the attribute uid and the attribute value key. The factory passes the three parts in a
 * fixed order, and each getter reads its part back by that position and casts it to the type the
 * constructor took.
 */
package ch.local.crm.shared.precomputedcustomerdata;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

/**
 * Key of a value of a precomputed customer data attribute.
 */
public class LcmPrecomputedCustomerDataListKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmPrecomputedCustomerDataListKey(LcmPrecomputedCustomerDataKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    super(itemKey, attributeUid, attributeValueKey);
  }

  /**
   * The constructor is private, so this factory is the only way to build the key.
   */
  public static LcmPrecomputedCustomerDataListKey createEx(LcmPrecomputedCustomerDataKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return new LcmPrecomputedCustomerDataListKey(itemKey, attributeUid, attributeValueKey);
  }

  public LcmPrecomputedCustomerDataKey getItemKey() {
    // Position 0 holds the item key because it is the first constructor argument; 1 and 2 follow
    // the same order.
    return (LcmPrecomputedCustomerDataKey) getValue(0);
  }

  public Uid getAttributeUid() {
    return (Uid) getValue(1);
  }

  public AttributeValueKey getAttributeValueKey() {
    return (AttributeValueKey) getValue(2);
  }
}
