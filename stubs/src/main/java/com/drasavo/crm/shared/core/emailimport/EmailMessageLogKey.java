// Stand-in for the host platform's EmailMessageLogKey: the key of a log entry of an e-mail message (type id 990228).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a log entry of an e-mail message: wraps its number.
 */
public class EmailMessageLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990228L, EmailMessageLogKey.class);

  protected EmailMessageLogKey(Long id) {
    super(id);
  }

  public static EmailMessageLogKey create(long id) {
    return new EmailMessageLogKey(id);
  }

  public static EmailMessageLogKey create(Long id) {
    return id != null ? new EmailMessageLogKey(id) : null;
  }
}
