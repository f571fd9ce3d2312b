// Stand-in for the host platform's CommunicationKey: the key of a communication (type id 990198).
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a communication: wraps its number.
 */
public class CommunicationKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final CommunicationKeyDescriptor DESCRIPTOR = CommunicationKeyDescriptor.INSTANCE;

  protected CommunicationKey(Long id) {
    super(id);
  }

  public static CommunicationKey create(long id) {
    return new CommunicationKey(id);
  }

  public static CommunicationKey create(Long id) {
    return id != null ? new CommunicationKey(id) : null;
  }
}
