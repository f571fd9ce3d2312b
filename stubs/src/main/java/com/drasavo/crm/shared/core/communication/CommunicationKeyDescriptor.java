// Stand-in for the host platform's CommunicationKeyDescriptor: the descriptor of CommunicationKey.
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link CommunicationKey} (type id 990198).
 */
public final class CommunicationKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CommunicationKeyDescriptor INSTANCE = new CommunicationKeyDescriptor();

  private CommunicationKeyDescriptor() {
    super(990198L, CommunicationKey.class);
  }
}
