/*
 * Composite key of one value of a complaint list attribute, made of the complaint key, the
 * attribute uid and the attribute value key. The base class stores the three parts by position,
 * and the getters read positions 0, 1 and 2. The constructor order and the getter indexes must
 * therefore stay in step.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

/**
 * Key of a value of a complaint list attribute.
 */
public class LcmComplaintListKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmComplaintListKey(LcmComplaintKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    super(itemKey, attributeUid, attributeValueKey);
  }

  /**
   * The private constructor makes this the only way to build the key. No argument is checked here,
   * so each part is passed on as given.
   */
  public static LcmComplaintListKey createEx(LcmComplaintKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return new LcmComplaintListKey(itemKey, attributeUid, attributeValueKey);
  }

  public LcmComplaintKey getItemKey() {
    // Position 0 is the first constructor argument; the cast matches the type the factory accepts.
    return (LcmComplaintKey) getValue(0);
  }

  public Uid getAttributeUid() {
    return (Uid) getValue(1);
  }

  public AttributeValueKey getAttributeValueKey() {
    return (AttributeValueKey) getValue(2);
  }
}
