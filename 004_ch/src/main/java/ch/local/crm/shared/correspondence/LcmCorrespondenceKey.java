package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Key of the correspondence settings of a customer.
 */
public class LcmCorrespondenceKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCorrespondenceKey(Long customerKey0, Long customerTypeId) {
    super(customerKey0, customerTypeId);
  }

  /**
   * The company or person: the type id is that of the key's descriptor.
   */
  public ILegalEntityKey getLegalEntityKey() {
    // Rebuilds the company or person key from the two stored values. createEx stores the
    // descriptor's key id at position 1, so the round trip gives back the same kind of key.
    return (ILegalEntityKey) DomainRegistry.getDomainKeyDescriptor(getCustomerTypeId()).createKey(getCustomerKey0());
  }

  public static LcmCorrespondenceKey createEx(ILegalEntityKey legalEntityKey) {
    // A null legalEntityKey throws NullPointerException here.
    return new LcmCorrespondenceKey(legalEntityKey.unwrap(), legalEntityKey.getDescriptor().getKeyId());
  }

  public Long getCustomerKey0() {
    // Position 0 holds the unwrapped key and position 1 the type id, in constructor order.
    return (Long) getValue(0);
  }

  public Long getCustomerTypeId() {
    return (Long) getValue(1);
  }
}
