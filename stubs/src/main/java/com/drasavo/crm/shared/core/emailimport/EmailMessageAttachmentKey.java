// Stand-in for the host platform's EmailMessageAttachmentKey: the key of an attachment of an e-mail message (type id 990227).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an attachment of an e-mail message: wraps its number.
 */
public class EmailMessageAttachmentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990227L, EmailMessageAttachmentKey.class);

  protected EmailMessageAttachmentKey(Long id) {
    super(id);
  }

  public static EmailMessageAttachmentKey create(long id) {
    return new EmailMessageAttachmentKey(id);
  }

  public static EmailMessageAttachmentKey create(Long id) {
    return id != null ? new EmailMessageAttachmentKey(id) : null;
  }
}
