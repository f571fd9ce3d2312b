/*
 * Domain key whose descriptor ties a fixed id to this class; two factory methods build it from a
 * number.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a contract: wraps its number.
 */
public class ContractChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990118L, ContractChangeKey.class);

  protected ContractChangeKey(Long id) {
    super(id);
  }

  public static ContractChangeKey create(long id) {
    return new ContractChangeKey(id);
  }

  /**
   * create(5L) takes the primitive overload and always builds a key, while create((Long) null)
   * takes this one and returns null instead of a key.
   */
  public static ContractChangeKey create(Long id) {
    return id != null ? new ContractChangeKey(id) : null;
  }
}
