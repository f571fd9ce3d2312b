/*
 * Root domain key for the additional data of a contract, typed by a descriptor that pairs a fixed
 * id with this class.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of the additional data of a contract: wraps its number.
 */
public class ContractDataKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990119L, ContractDataKey.class);

  protected ContractDataKey(Long id) {
    super(id);
  }

  public static ContractDataKey create(long id) {
    return new ContractDataKey(id);
  }

  /**
   * A boxed argument picks this overload, so a null id gives null rather than a key. A primitive
   * argument such as 7L goes to create(long) and always yields a key.
   */
  public static ContractDataKey create(Long id) {
    return id != null ? new ContractDataKey(id) : null;
  }
}
