package ch.local.crm.shared.product;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

/**
 * Key of a product of an external customer.
 */
public class LcmCustomerProductKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCustomerProductKey(Long extJoinNr, Long extJoinTypeId, LcmProductKey productKey) {
    // Column order is fixed: 0 is the external join number, 1 the join type id and 2 the product
    // key. The getters read by these indices.
    super(extJoinNr, extJoinTypeId, productKey);
  }

  public static LcmCustomerProductKey createEx(ILcmExtJoinKey extJoinKey, LcmProductKey productKey) {
    // Stores the join key's number together with its descriptor's key id, so that getLcmExtJoinKey
    // can rebuild the key from the registry.
    return new LcmCustomerProductKey(extJoinKey.unwrap(), extJoinKey.getDescriptor().getKeyId(), productKey);
  }

  /**
   * The external join key; the join type uid is the type id of its descriptor.
   */
  public ILcmExtJoinKey getLcmExtJoinKey() {
    // The cast fails if the descriptor registered under this id creates a key that is not an
    // ILcmExtJoinKey.
    return (ILcmExtJoinKey) DomainRegistry.getDomainKeyDescriptor(getExtJoinTypeId()).createKey(getExtJoinNr());
  }

  public Long getExtJoinNr() {
    return (Long) getValue(0);
  }

  public Long getExtJoinTypeId() {
    return (Long) getValue(1);
  }

  public LcmProductKey getProductKey() {
    return (LcmProductKey) getValue(2);
  }
}
