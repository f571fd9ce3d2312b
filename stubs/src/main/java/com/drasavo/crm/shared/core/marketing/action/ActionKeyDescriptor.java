// Stand-in for the host platform's ActionKeyDescriptor: the descriptor of ActionKey.
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link ActionKey} (type id 990211).
 */
public final class ActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final ActionKeyDescriptor INSTANCE = new ActionKeyDescriptor();

  private ActionKeyDescriptor() {
    super(990211L, ActionKey.class);
  }
}
