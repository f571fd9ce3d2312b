/*
 * Domain root key for account statements that wraps a Long and is registered with descriptor
 * number 990186. Factories accept a primitive or a boxed id.
 */
package ch.local.crm.shared.receipt.accountstatement;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an account statement: wraps its number.
 */
public class LcmAccountStatementKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990186L, LcmAccountStatementKey.class);

  protected LcmAccountStatementKey(Long id) {
    super(id);
  }

  public static LcmAccountStatementKey create(long id) {
    return new LcmAccountStatementKey(id);
  }

  public static LcmAccountStatementKey create(Long id) {
    // A null id gives a null key, which LcmAccountStatementItemKey.create passes on as its first
    // part.
    return id != null ? new LcmAccountStatementKey(id) : null;
  }
}
