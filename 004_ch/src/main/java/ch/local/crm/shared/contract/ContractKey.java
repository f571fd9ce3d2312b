/*
 * Root domain key for contracts, with a descriptor and two factory methods;
 * AbstractLcmContractTablePageParam filters by it.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a contract: wraps its number.
 */
public class ContractKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(108226L, ContractKey.class);

  protected ContractKey(Long id) {
    super(id);
  }

  public static ContractKey create(long id) {
    return new ContractKey(id);
  }

  /**
   * Returns null for a null id, while create(long) has no null case.
   */
  public static ContractKey create(Long id) {
    return id != null ? new ContractKey(id) : null;
  }
}
