package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a first name: wraps its number.
 */
public class LcmFirstnameKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990175L, LcmFirstnameKey.class);

  protected LcmFirstnameKey(Long id) {
    super(id);
  }

  public static LcmFirstnameKey create(long id) {
    return new LcmFirstnameKey(id);
  }

  public static LcmFirstnameKey create(Long id) {
    return id != null ? new LcmFirstnameKey(id) : null;
  }
}
