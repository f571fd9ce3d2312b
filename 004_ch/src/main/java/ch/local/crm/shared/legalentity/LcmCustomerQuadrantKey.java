package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Key of the quadrant of a customer.
 */
public class LcmCustomerQuadrantKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCustomerQuadrantKey(Long customerKey0, Long customerTypeId) {
    super(customerKey0, customerTypeId);
  }

  /**
   * The company or person: the type id is that of the key's descriptor.
   */
  public ILegalEntityKey getLegalEntityKey() {
    // Inverse of createEx: the stored descriptor id is resolved through DomainRegistry, and the
    // stored value is wrapped again.
    return (ILegalEntityKey) DomainRegistry.getDomainKeyDescriptor(getCustomerTypeId()).createKey(getCustomerKey0());
  }

  public static LcmCustomerQuadrantKey createEx(ILegalEntityKey legalEntityKey) {
    // legalEntityKey must not be null; the type column holds the descriptor key id, not a fixed
    // code.
    return new LcmCustomerQuadrantKey(legalEntityKey.unwrap(), legalEntityKey.getDescriptor().getKeyId());
  }

  public Long getCustomerKey0() {
    return (Long) getValue(0);
  }

  public Long getCustomerTypeId() {
    return (Long) getValue(1);
  }
}
