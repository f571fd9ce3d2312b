// Stand-in for the host platform's EmailAccountKey: the key of an e-mail account (type id 990205).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an e-mail account: wraps its number.
 */
public class EmailAccountKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990205L, EmailAccountKey.class);

  protected EmailAccountKey(Long id) {
    super(id);
  }

  public static EmailAccountKey create(long id) {
    return new EmailAccountKey(id);
  }

  public static EmailAccountKey create(Long id) {
    return id != null ? new EmailAccountKey(id) : null;
  }
}
