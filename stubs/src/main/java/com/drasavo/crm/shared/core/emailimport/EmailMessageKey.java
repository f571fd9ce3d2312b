// Stand-in for the host platform's EmailMessageKey: the key of an e-mail message (type id 990206).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an e-mail message: wraps its number.
 */
public class EmailMessageKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990206L, EmailMessageKey.class);

  protected EmailMessageKey(Long id) {
    super(id);
  }

  public static EmailMessageKey create(long id) {
    return new EmailMessageKey(id);
  }

  public static EmailMessageKey create(Long id) {
    return id != null ? new EmailMessageKey(id) : null;
  }
}
